// Stand-in for Fabric API's ClientPlayNetworking.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_8710;
import net.minecraft.class_9129;

public final class ClientPlayNetworking {
    public static final Set<class_8710.class_9154<?>> ANNOUNCED = new HashSet<>();
    public static final List<class_9129> SENT = new ArrayList<>();

    public static boolean canSend(class_8710.class_9154<?> id) {
        return ANNOUNCED.contains(id);
    }

    /**
     * Records encoded bytes in SENT; Fabric sends them to the server.
     */
    public static void send(class_8710 payload) {
        class_9129 buf = new class_9129();
        PayloadTypeRegistry.CODECS.get(payload.method_56479()).encoder().accept(payload, buf);
        SENT.add(buf);
    }
}
