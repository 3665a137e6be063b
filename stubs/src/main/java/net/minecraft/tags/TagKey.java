// Stand-in of Minecraft's TagKey.
package net.minecraft.tags;

public record TagKey<T>(String name) {
}
