// Stand-in for Minecraft's RegistryByteBuf.
package net.minecraft;

import java.util.ArrayDeque;

public class class_9129 {
    private final ArrayDeque<Byte> bytes = new ArrayDeque<>();

    public byte readByte() {
        // Empty throws NoSuchElementException, not IndexOutOfBounds.
        return bytes.remove();
    }

    public void method_52997(int value) {
        bytes.add((byte) value);
    }
}
