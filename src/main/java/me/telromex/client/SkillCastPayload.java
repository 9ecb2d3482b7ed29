/*
 * Carries one skill slot number to the server. The codec pairs write, which puts the slot into the
 * buffer as a single byte, with the private constructor, which reads one byte back. Both sides
 * must keep that same one-byte layout.
 */
package me.telromex.client;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * One-byte packet on the telromex:cast channel, written by write and read back by the
 * private constructor.
 */
public record SkillCastPayload(byte slot) implements class_8710 {
    public static final class_2960 CHANNEL = class_2960.method_60655("telromex", "cast");
    public static final class_8710.class_9154<SkillCastPayload> ID = new class_8710.class_9154<>(CHANNEL);
    public static final class_9139<class_9129, SkillCastPayload> CODEC = class_9139.method_56438(
            SkillCastPayload::write,
            SkillCastPayload::new
    );

    private SkillCastPayload(class_9129 buf) {
        this(buf.readByte());
    }

    private void write(class_9129 buf) {
        buf.method_52997(this.slot);
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
