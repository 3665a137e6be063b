// Stand-in of Forge's Capability: a named kind of capability.
package net.minecraftforge.common.capabilities;

public record Capability<T>(String getName) {
}
