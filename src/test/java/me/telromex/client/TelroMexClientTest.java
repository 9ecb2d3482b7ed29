/*
 * Loads the mod once through the stub game, then each test feeds keys to tick, which runs one
 * end-of-tick pass and returns the chat lines and cast slots it produced.
 */
package me.telromex.client;

import static net.minecraft.client.main.Main.CLIENT;
import static net.minecraft.client.main.Main.tick;
import static org.junit.Assert.assertEquals;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.main.Main;
import org.junit.BeforeClass;
import org.junit.Test;

// Skill mode is static: each test leaves it off.
public class TelroMexClientTest {
    @BeforeClass
    public static void start() throws Exception {
        Main.start();
        ClientPlayNetworking.ANNOUNCED.add(SkillCastPayload.ID);
    }

    @Test
    public void twoLeftAltPressesInOneTickCancelOut() {
        // Both presses queue before the tick, so it toggles twice and ends off.
        assertEquals("green: Skill mode enabled\nred: Skill mode disabled\n", tick("alt alt"));
    }

    @Test
    public void eachArmedPressCastsItsSlot() {
        tick("alt");
        // Sends follow slot order, not press order: both r presses give slot 1 first.
        assertEquals("slot 1\nslot 1\nslot 2\nslot 3\nslot 4\nslot 5\nslot 6\n", tick("r x c v b g r"));
        tick("alt");
    }

    @Test
    public void serverWithoutTheChannelGetsNothing() {
        ClientPlayNetworking.ANNOUNCED.clear();
        tick("alt");
        assertEquals("red: Server does not support SkillBind Bridge\n", tick("r"));
        tick("alt");
        ClientPlayNetworking.ANNOUNCED.add(SkillCastPayload.ID);
    }

    @Test
    public void noKeyIsHandledWithoutPlayerOrWorld() {
        var world = CLIENT.field_1687;
        var player = CLIENT.field_1724;
        CLIENT.field_1687 = null;
        assertEquals("", tick("alt"));
        CLIENT.field_1687 = world;
        CLIENT.field_1724 = null;
        // Main.tick would read the null player's messages, so this ticks directly.
        CLIENT.tick();
        CLIENT.field_1724 = player;
        // The worldless alt press stayed queued, so this tick sees two.
        assertEquals("green: Skill mode enabled\nred: Skill mode disabled\n", tick("alt"));
    }

    @Test
    public void skillPressWhileOffIsDropped() {
        tick("r");
        // The r press was used up while off, so nothing is cast.
        assertEquals("green: Skill mode enabled\n", tick("alt"));
        tick("alt");
    }
}
