/*
 * Reads R's nested classes by reflection and checks that each public constant has top byte 0x7f,
 * that one class's constants share their top sixteen bits while different classes never do, that
 * no value repeats, and that eight prefixes exist.
 */
package com.sellerex.books22399;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsLieInTheAppPackageOneTypeEachClassAndNeverRepeat() throws Exception {
        Set<Integer> types = new HashSet<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> nested : R.class.getDeclaredClasses()) {
            Integer type = null;
            for (Field field : nested.getFields()) {
                int id = field.getInt(null);
                String name = nested.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                if (type == null) {
                    // The first field fixes the prefix, so 0x7f020001 gives 0x7f02.
                    type = id >>> 16;
                    assertTrue("type shared: " + name, types.add(type));
                }
                assertEquals(name, (int) type, id >>> 16);
                assertTrue("id repeated: " + name, ids.add(id));
            }
        }
        // Nested classes without public fields add no prefix.
        assertEquals(8, types.size());
    }
}
