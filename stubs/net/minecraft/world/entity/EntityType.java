// Stand-in for Minecraft 1.20.1's EntityType: an entity's size. The host spawns nothing by type.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public final class EntityType<T extends Entity> {
	private final String id;
	private final float width;
	private final float height;

	private EntityType(String id, float width, float height) {
		this.id = id;
		this.width = width;
		this.height = height;
	}

	public float getWidth() {
		return this.width;
	}

	public float getHeight() {
		return this.height;
	}

	@Override
	public String toString() {
		return this.id;
	}

	public interface EntityFactory<T extends Entity> {
		T create(EntityType<T> type, Level level);
	}

	public static final class Builder<T extends Entity> {
		private float width = 0.6F;
		private float height = 1.8F;

		/**
		 * Drops the factory and category, which the game's builder keeps; m_20702_ and m_20717_
		 * below likewise ignore their arguments.
		 */
		public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
			return new Builder<>();
		}

		public Builder<T> m_20699_(float width, float height) {
			this.width = width;
			this.height = height;
			return this;
		}

		public Builder<T> m_20702_(int range) {
			return this;
		}

		public Builder<T> m_20717_(int interval) {
			return this;
		}

		public EntityType<T> m_20712_(String id) {
			return new EntityType<>(id, this.width, this.height);
		}
	}
}
