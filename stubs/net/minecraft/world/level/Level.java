// Stand-in for Minecraft 1.20.1's Level: block states by position, a list of entities, a clock.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public abstract class Level {
	public final boolean f_46443_;
	public final RandomSource f_46441_ = new RandomSource();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();
	private long gameTime;

	protected Level(boolean clientSide) {
		this.f_46443_ = clientSide;
	}

	public boolean m_5776_() {
		return this.f_46443_;
	}

	public long m_46467_() {
		return this.gameTime;
	}

	public void tick() {
		this.gameTime++;
		for (Entity entity : List.copyOf(this.entities)) {
			if (!entity.m_213877_()) entity.m_8119_();
		}
		this.entities.removeIf(Entity::m_213877_);
	}

	public boolean m_7967_(Entity entity) {
		// Adds the entity even if a listener cancels the event; the game then leaves it out.
		MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this));
		return this.entities.add(entity);
	}

	public <T extends Entity> List<T> m_6443_(Class<T> type, AABB area, Predicate<? super T> filter) {
		List<T> found = new ArrayList<>();
		for (Entity entity : this.entities) {
			if (type.isInstance(entity) && !entity.m_213877_() && entity.m_20191_().intersects(area)
					&& filter.test(type.cast(entity))) {
				found.add(type.cast(entity));
			}
		}
		return found;
	}

	public <T extends Entity> List<T> m_45976_(Class<T> type, AABB area) {
		return this.m_6443_(type, area, entity -> true);
	}

	public BlockState m_8055_(BlockPos pos) {
		return this.blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
	}

	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		if (state.m_60795_()) this.blocks.remove(pos);
		else this.blocks.put(pos, state);
		return true;
	}

	/**
	 * Ignores dropBlock; the game drops the block's items when it is true.
	 */
	public boolean m_46961_(BlockPos pos, boolean dropBlock) {
		return !this.m_8055_(pos).m_60795_() && this.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
	}

	/**
	 * Fixed limits; the game reads them from the dimension.
	 */
	public boolean m_151570_(BlockPos pos) {
		return pos.m_123342_() < -64 || pos.m_123342_() >= 320;
	}

	public Map<BlockPos, BlockState> getBlocks() {
		return this.blocks;
	}

	public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
	}

	public void m_7106_(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
	}

	/**
	 * Empty body: no explosion happens, unlike the game's.
	 */
	public void m_254849_(Entity source, double x, double y, double z, float power, ExplosionInteraction interaction) {
	}

	public enum ExplosionInteraction {
		NONE
	}
}
