// Stand-in for the game under Fabric Loader: a tick a line of input, a key a word.
package net.minecraft.client.main;

import java.util.List;
import java.util.Scanner;
import me.telromex.client.SkillCastPayload;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_746;
import org.lwjgl.glfw.GLFW;

public final class Main {
    public static final class_310 CLIENT = new class_310();

    public static void main(String[] args) throws Exception {
        start();
        if (!List.of(args).contains("vanilla")) {
            ClientPlayNetworking.ANNOUNCED.add(SkillCastPayload.ID);
        }
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            System.out.print(tick(in.nextLine()));
        }
    }

    public static void start() throws Exception {
        // Instantiates only the first client entrypoint named in fabric.mod.json, where Fabric
        // Loader would run every one.
        String entrypoint = new String(Main.class.getResourceAsStream("/fabric.mod.json").readAllBytes())
                .replaceAll("(?s).*\"client\": \\[\"([^\"]+)\".*", "$1");
        ((ClientModInitializer) Class.forName(entrypoint).getConstructor().newInstance()).onInitializeClient();
        CLIENT.field_1724 = new class_746();
        CLIENT.field_1687 = new class_638();
    }

    public static String tick(String keys) {
        for (String key : keys.toUpperCase().split(" ")) {
            // A word presses the key whose GLFW code is its first uppercase character.
            class_304.onKeyPressed(key.equals("ALT") ? GLFW.GLFW_KEY_LEFT_ALT : key.isEmpty() ? 0 : key.charAt(0));
        }
        CLIENT.tick();
        String seen = "";
        for (var message : CLIENT.field_1724.messages) {
            seen += message.formatting() + ": " + message.text() + "\n";
        }
        for (var buf : ClientPlayNetworking.SENT) {
            seen += "slot " + SkillCastPayload.CODEC.decoder().apply(buf).slot() + "\n";
        }
        CLIENT.field_1724.messages.clear();
        ClientPlayNetworking.SENT.clear();
        return seen;
    }
}
