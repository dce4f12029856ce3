// Stand-in for Minecraft 1.21.1's SoundEvent; nothing plays here.
package net.minecraft.sounds;

public class SoundEvent {
}
