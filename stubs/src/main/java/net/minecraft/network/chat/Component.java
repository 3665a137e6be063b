// Stand-in of Minecraft's Component. With no language loaded, a translatable text reads as its key.
package net.minecraft.network.chat;

public interface Component {
    String getString();

    static MutableComponent m_237115_(String key) { return new MutableComponent(key); }
}
