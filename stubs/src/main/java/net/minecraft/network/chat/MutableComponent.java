// Stand-in of Minecraft's MutableComponent, here a translatable text.
package net.minecraft.network.chat;

public record MutableComponent(String key) implements Component {
    @Override public String getString() { return key; }
}
