/*
 * Registers the outgoing cast payload and seven key bindings when the client starts. At the end of
 * each client tick it drains queued key presses: the toggle key flips a static skill-mode flag and
 * shows a status message, and each of the six skill keys sends its 1-based slot while the mode is
 * on. The tick listener reads the key fields that registerKeyBindings fills in.
 */
package me.telromex.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

public final class TelroMexClient implements ClientModInitializer {
    private static final int SKILL_COUNT = 6;
    private static final String CATEGORY = "key.category.telromex.skills";
    private static final class_304[] SKILL_KEYS = new class_304[SKILL_COUNT];
    private static class_304 toggleSkillModeKey;
    private static boolean skillModeEnabled = false;

    /**
     * Holds the default key for each skill, indexed by slot minus one. It needs at least
     * SKILL_COUNT entries, or the registration loop reads past its end.
     */
    private static final int[] DEFAULT_KEYS = {
            GLFW.GLFW_KEY_R,
            GLFW.GLFW_KEY_X,
            GLFW.GLFW_KEY_C,
            GLFW.GLFW_KEY_V,
            GLFW.GLFW_KEY_B,
            GLFW.GLFW_KEY_G
    };

    @Override
    public void onInitializeClient() {
        // Registering the ID with its codec here lets sendSkillCast encode SkillCastPayload.
        PayloadTypeRegistry.playC2S().register(SkillCastPayload.ID, SkillCastPayload.CODEC);

        registerKeyBindings();
        registerTickListener();
    }

    private static void registerKeyBindings() {
        toggleSkillModeKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.telromex.toggle_skill_mode",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_LEFT_ALT,
                CATEGORY
        ));

        for (int index = 0; index < SKILL_COUNT; index++) {
            // Slots are 1-based: index 0 becomes key.telromex.skill_1 with default key R, and the
            // tick listener sends index + 1 for the same key.
            int slot = index + 1;
            SKILL_KEYS[index] = KeyBindingHelper.registerKeyBinding(new class_304(
                    "key.telromex.skill_" + slot,
                    class_3675.class_307.field_1668,
                    DEFAULT_KEYS[index],
                    CATEGORY
            ));
        }
    }

    private static void registerTickListener() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // No key is polled on a tick without a client, player or world.
            if (client == null || client.field_1724 == null || client.field_1687 == null) {
                return;
            }

            // Looping until method_1436 returns false handles several toggles in one tick, so two
            // presses leave the mode where it was.
            while (toggleSkillModeKey.method_1436()) {
                toggleSkillMode(client);
            }

            for (int index = 0; index < SKILL_COUNT; index++) {
                // Each queued press sends its own packet, so a key pressed twice in a tick casts
                // twice; presses made while the mode is off are drained and dropped.
                while (SKILL_KEYS[index].method_1436()) {
                    if (skillModeEnabled) {
                        sendSkillCast(client, index + 1);
                    }
                }
            }
        });
    }

    private static void toggleSkillMode(class_310 client) {
        skillModeEnabled = !skillModeEnabled;
        // The flag flips even without a player; only the message is skipped.
        if (client.field_1724 == null) {
            return;
        }

        if (skillModeEnabled) {
            client.field_1724.method_7353(
                    class_2561.method_43470("Skill mode enabled").method_27692(class_124.field_1060),
                    true
            );
            return;
        }

        client.field_1724.method_7353(
                class_2561.method_43470("Skill mode disabled").method_27692(class_124.field_1061),
                true
        );
    }

    private static void sendSkillCast(class_310 client, int slot) {
        if (client.field_1724 == null) {
            return;
        }

        // This is checked on each press, so if the channel is unavailable, every press shows the
        // message and sends nothing.
        if (!ClientPlayNetworking.canSend(SkillCastPayload.ID)) {
            client.field_1724.method_7353(
                    class_2561.method_43470("Server does not support SkillBind Bridge").method_27692(class_124.field_1061),
                    true
            );
            return;
        }

        // The tick listener passes slots 1 to 6, and these fit in a byte unchanged.
        ClientPlayNetworking.send(new SkillCastPayload((byte) slot));
    }
}
