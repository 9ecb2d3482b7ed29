// Stand-in for Minecraft's ClientPlayerEntity.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_746 {
    public final List<class_2561> messages = new ArrayList<>();

    /**
     * Ignores overlay; just records.
     */
    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(message);
    }
}
