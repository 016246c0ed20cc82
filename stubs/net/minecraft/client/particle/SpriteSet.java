// Stand-in for Minecraft 1.20.1's SpriteSet: the textures a particle's json names, in order.
package net.minecraft.client.particle;

import java.util.List;

public record SpriteSet(List<String> textures) {
	public String m_5819_(int age, int lifetime) {
		return this.textures.get(age * (this.textures.size() - 1) / Math.max(1, lifetime));
	}
}
