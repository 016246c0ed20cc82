/*
 * Turns a thrown projectile into a short-lived fire spreader. On the first hit handled while
 * f_46443_ is false, m_6532_ sets the synced IGNITED flag and IGNITION_START_TICK, picks
 * fireCenter and fireAreaSize, and emits sound and particles. From then on, each m_8119_ call
 * holds the entity with m_20242_ and Vec3.f_82478_ motion. On the server it calls
 * spreadOneFireBlock once per tick until MAX_FIRE_BLOCKS fires exist, and calls m_146870_ once
 * FIRE_SPREAD_TICKS have passed. Each new fire goes next to fires already placed, inside a square
 * around fireCenter and within a band from three blocks below it to one above.
 */
package com.welberio.weapons_and_death.entity;

import com.welberio.weapons_and_death.registry.ModItems;
import com.welberio.weapons_and_death.registry.ModParticles;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.FireBlock;
import net.minecraft.world.level.block.GrowingPlantBlock;
import net.minecraft.world.level.block.VineBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class MolotovProjectile extends AbstractWeaponProjectile {
    /**
     * Synced flag read in m_8119_, m_6532_ and m_7846_. It starts false in m_8097_ and is set to
     * true only in m_6532_, so clients learn of ignition through entity data.
     */
    private static final EntityDataAccessor<Boolean> IGNITED =
            SynchedEntityData.m_135353_(MolotovProjectile.class, EntityDataSerializers.f_135035_);
    /**
     * The value of f_19797_ at ignition; m_8119_ subtracts it to get the ticks elapsed since
     * impact.
     */
    private static final EntityDataAccessor<Integer> IGNITION_START_TICK =
            SynchedEntityData.m_135353_(MolotovProjectile.class, EntityDataSerializers.f_135028_);
    /**
     * Spreading is allowed from elapsed 0 through 20, which gives up to 21 attempts. The 18-fire
     * cap is reached only if at most three of those attempts place nothing.
     */
    private static final int FIRE_SPREAD_TICKS = 20;
    private static final int MAX_FIRE_BLOCKS = 18;
    private static final int MAX_FIRE_ABOVE_CENTER = 1;
    private static final int MAX_FIRE_BELOW_CENTER = 3;
    /**
     * Height shifts applied to each neighbour of a placed fire. Their order does not matter,
     * because results go into a set that is reshuffled and sorted.
     */
    private static final int[] FIRE_VERTICAL_SEARCH_OFFSETS = {0, -1, -2, -3, 1};
    /**
     * Width of the square spread area for block hits and for results that are neither block nor
     * entity hits. ENTITY_IMPACT_FIRE_AREA_SIZE replaces it for entity hits.
     */
    private static final int BLOCK_IMPACT_FIRE_AREA_SIZE = 6;
    private static final int ENTITY_IMPACT_FIRE_AREA_SIZE = 4;

    /**
     * Stays null until m_6532_ runs with f_46443_ false, and is never synced. spreadOneFireBlock
     * checks it before calling any helper that reads it.
     */
    private BlockPos fireCenter;
    private int placedFireBlocks;
    private int fireAreaSize = BLOCK_IMPACT_FIRE_AREA_SIZE;
    /**
     * Every fire counted in placedFireBlocks is also added here, and later spread rounds search
     * around these positions.
     */
    private final List<BlockPos> placedFirePositions = new ArrayList<>();

    public MolotovProjectile(EntityType<? extends MolotovProjectile> type, Level level) {
        super(type, level);
    }

    public MolotovProjectile(EntityType<? extends MolotovProjectile> type, Level level, LivingEntity shooter) {
        super(type, level, shooter);
    }

    /**
     * Registers both synced values with the starting values false and 0, which isIgnited and the
     * elapsed-tick calculation read before any hit.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(IGNITED, false);
        this.f_19804_.m_135372_(IGNITION_START_TICK, 0);
    }

    @Override
    public void m_8119_() {
        // On ignited ticks, m_20242_ and the motion are set before super.m_8119_ runs, so the
        // inherited tick starts from Vec3.f_82478_ motion.
        if (this.isIgnited()) {
            this.m_20242_(true);
            this.m_20256_(Vec3.f_82478_);
        }
        super.m_8119_();

        if (!this.isIgnited()) {
            // Trail particles are spawned only on the side where f_46443_ is true, and only while
            // m_82556_ of the motion exceeds 0.0001. Their velocity is the motion times -0.12: for
            // example, motion (0.5, -0.2, 0) gives (-0.06, 0.024, 0), so they drift back along the
            // path.
            if (this.m_9236_().f_46443_ && this.m_20184_().m_82556_() > 0.0001D) {
                Vec3 movement = this.m_20184_();
                this.m_9236_().m_7106_(ModParticles.MOLOTOV_TRAIL.get(),
                        this.m_20185_(), this.m_20186_(), this.m_20189_(),
                        -movement.f_82479_ * 0.12D, -movement.f_82480_ * 0.12D, -movement.f_82481_ * 0.12D);
            }
            // Unignited projectiles skip everything below, so no fire logic runs before m_6532_
            // sets IGNITED.
            return;
        }

        this.m_20242_(true);
        this.m_20256_(Vec3.f_82478_);
        // Fire placement and the timed m_146870_ call run only when f_46443_ is false.
        if (this.m_9236_().f_46443_) {
            return;
        }

        // When the hit is handled inside super.m_8119_, elapsed is 0 on that same tick, so the
        // first fire can appear at once. The elapsedTicks >= 0 test skips spreading if f_19797_ is
        // below the stored start.
        int elapsedTicks = this.f_19797_ - this.f_19804_.m_135370_(IGNITION_START_TICK);
        if (elapsedTicks >= 0 && this.placedFireBlocks < MAX_FIRE_BLOCKS) {
            this.spreadOneFireBlock();
        }
        // This check comes after spreading, so the tick at elapsed 20 still gets its spread
        // attempt before m_146870_ is called.
        if (elapsedTicks >= FIRE_SPREAD_TICKS) {
            this.m_146870_();
        }
    }

    @Override
    protected Item m_7881_() {
        return ModItems.MOLOTOV.get();
    }

    @Override
    public ItemStack m_7846_() {
        // Once ignited, this returns ItemStack.f_41583_ instead of the inherited stack. Because
        // IGNITED is synced, clients switch at the same point.
        return this.isIgnited() ? ItemStack.f_41583_ : super.m_7846_();
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        // The isIgnited test means only the first hit handled with f_46443_ false counts. Later
        // calls return here without touching the fire state.
        if (this.m_9236_().f_46443_ || this.isIgnited()) {
            return;
        }

        this.f_19804_.m_135381_(IGNITED, true);
        this.f_19804_.m_135381_(IGNITION_START_TICK, this.f_19797_);
        // Entity hits get the 4-wide square; block hits and any other result get the 6-wide one.
        this.fireAreaSize = result instanceof EntityHitResult
                ? ENTITY_IMPACT_FIRE_AREA_SIZE
                : BLOCK_IMPACT_FIRE_AREA_SIZE;
        this.m_6842_(true);
        this.m_20242_(true);
        this.m_20256_(Vec3.f_82478_);
        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                SoundEvents.f_11983_, SoundSource.PLAYERS, 1.0F,
                0.9F + this.f_19796_.m_188501_() * 0.2F);

        BlockPos center;
        // A block hit puts the center in the block next to the struck face. For example, hitting
        // the UP face of (10, 63, 5) gives (10, 64, 5).
        if (result instanceof BlockHitResult blockHit) {
            center = blockHit.m_82425_().m_121945_(blockHit.m_82434_());
        } else if (result instanceof EntityHitResult entityHit) {
            // Living targets are set on fire and the fire starts near their feet.
            if (entityHit.m_82443_() instanceof LivingEntity hitLiving) {
                hitLiving.m_20254_(6);
                center = this.findFireStartNearEntity(hitLiving);
            } else {
                center = this.m_20183_().m_7495_();
            }
        } else {
            center = this.m_20183_().m_7494_();
        }

        // Only the struck block itself is tested here. If it is breakable vegetation, it is
        // removed with m_46961_ and false, while the center stays beside it.
        if (result instanceof BlockHitResult blockHit
                && this.isBreakableVegetation(this.m_9236_().m_8055_(blockHit.m_82425_()))) {
            this.m_9236_().m_46961_(blockHit.m_82425_(), false);
        }
        this.fireCenter = center.m_7949_();
        // Both particle bursts read the hit result for position and face, and the shards are sent
        // first.
        this.spawnGlassShards(result);
        this.spawnImpactParticles(result);
    }

    /**
     * Finds the first air block at or up to three blocks below the entity's feet
     * that can support fire, falling back to the feet position.
     */
    private BlockPos findFireStartNearEntity(LivingEntity entity) {
        // Adding 0.01 to the box's f_82289_ moves a value just under a block boundary into the
        // block above. For example, 63.995 becomes 64.005, block y 64, and the loop then tries y
        // 64, 63, 62 and 61.
        BlockPos feet = BlockPos.m_274561_(entity.m_20185_(), entity.m_20191_().f_82289_ + 0.01D, entity.m_20189_());
        for (int yOffset = 0; yOffset <= 3; yOffset++) {
            BlockPos candidate = feet.m_6625_(yOffset);
            if (this.m_9236_().m_8055_(candidate).m_60795_()
                    && this.findFireSupportDirection(candidate) != null) {
                return candidate.m_7949_();
            }
        }
        // If none of the four positions is air with a support, the feet position is used anyway,
        // and tryPlaceFireAt may reject it later.
        return feet.m_7949_();
    }

    private boolean isIgnited() {
        return this.f_19804_.m_135370_(IGNITED);
    }

    private void spreadOneFireBlock() {
        // Guards the helpers below, all of which read fireCenter.
        if (this.fireCenter == null) {
            return;
        }
        // The first fire goes at fireCenter itself if possible, otherwise at the first of its six
        // neighbours, in random order, that accepts one. If all fail, nothing is placed this tick,
        // placedFireBlocks stays 0, and the next tick tries again.
        if (this.placedFireBlocks == 0) {
            if (this.tryPlaceFireAt(this.fireCenter)) {
                return;
            }

            Direction[] directions = Direction.values();
            this.shuffleDirections(directions);

            for (Direction direction : directions) {
                BlockPos candidate = this.fireCenter.m_121945_(direction);
                if (this.isInsideSpreadArea(candidate) && this.tryPlaceFireAt(candidate)) {
                    return;
                }
            }
            return;
        }

        // Later rounds gather candidates around every placed fire: each of its six neighbours
        // inside the square, shifted by each vertical offset and kept only if inside the height
        // band. The set removes duplicates shared between fires. Positions already holding fire
        // stay in the set but fail the air test in tryPlaceFireAt.
        Set<BlockPos> candidateSet = new HashSet<>();
        for (BlockPos firePos : this.placedFirePositions) {
            Direction[] directions = Direction.values();
            this.shuffleDirections(directions);

            for (Direction direction : directions) {
                BlockPos next = firePos.m_121945_(direction);
                if (!this.isInsideSpreadArea(next)) continue;
                for (int verticalOffset : FIRE_VERTICAL_SEARCH_OFFSETS) {
                    BlockPos candidate = next.m_7918_(0, verticalOffset, 0);
                    if (this.isWithinFireHeight(candidate)) {
                        candidateSet.add(candidate.m_7949_());
                    }
                }
            }
        }

        List<BlockPos> candidates = new ArrayList<>(candidateSet);
        // Shuffle, then stable-sort so ties keep a random order: positions below
        // the center come first, then above it, then level with it.
        for (int i = candidates.size() - 1; i > 0; i--) {
            int swapIndex = this.f_19796_.m_188503_(i + 1);
            BlockPos candidate = candidates.get(i);
            candidates.set(i, candidates.get(swapIndex));
            candidates.set(swapIndex, candidate);
        }
        candidates.sort(Comparator.comparingInt(this::getVerticalSpreadPriority));

        // At most one fire is placed per call, because the loop stops at the first candidate
        // tryPlaceFireAt accepts.
        for (BlockPos candidate : candidates) {
            if (this.tryPlaceFireAt(candidate)) {
                return;
            }
        }
    }

    /**
     * In-place Fisher–Yates shuffle of the array, drawing from f_19796_.
     */
    private void shuffleDirections(Direction[] directions) {
        for (int i = directions.length - 1; i > 0; i--) {
            int swapIndex = this.f_19796_.m_188503_(i + 1);
            Direction direction = directions[i];
            directions[i] = directions[swapIndex];
            directions[swapIndex] = direction;
        }
    }

    /** Places a fire block if the position is in range, empty (after clearing vegetation) and supported. */
    private boolean tryPlaceFireAt(BlockPos firePos) {
        // The position checks come first, so no world reads or block changes happen outside the
        // square and the height band.
        if (!this.isInsideSpreadArea(firePos) || !this.isWithinFireHeight(firePos)) {
            return false;
        }

        BlockState currentState = this.m_9236_().m_8055_(firePos);
        // Vegetation in the way is removed with m_46961_ and false, then the state is read again
        // so the air test sees the result.
        if (!currentState.m_60795_() && this.isBreakableVegetation(currentState)) {
            this.m_9236_().m_46961_(firePos, false);
            currentState = this.m_9236_().m_8055_(firePos);
        }
        if (!currentState.m_60795_()) return false;

        // A spot with no flammable neighbour and no usable floor is rejected, leaving the world
        // unchanged apart from any vegetation just removed.
        Direction supportDirection = this.findFireSupportDirection(firePos);
        if (supportDirection == null) {
            return false;
        }

        // After m_7731_ with flag 3 and after nearby vegetation is consumed, the block is read
        // again. The fire counts toward placedFireBlocks and placedFirePositions only if f_50083_
        // is still there.
        if (this.m_9236_().m_7731_(firePos, this.createFireState(supportDirection), 3)) {
            this.consumeNearbyVegetation(firePos, firePos.m_121945_(supportDirection));
            if (this.m_9236_().m_8055_(firePos).m_60713_(Blocks.f_50083_)) {
                this.placedFireBlocks++;
                this.placedFirePositions.add(firePos.m_7949_());
                return true;
            }
        }
        return false;
    }

    /**
     * Requires fireCenter to be set; with the center at y 64, it accepts y 61 through 65.
     */
    private boolean isWithinFireHeight(BlockPos pos) {
        // Inside the build height and within the vertical band around the center.
        return !this.m_9236_().m_151570_(pos)
                && pos.m_123342_() <= this.fireCenter.m_123342_() + MAX_FIRE_ABOVE_CENTER
                && pos.m_123342_() >= this.fireCenter.m_123342_() - MAX_FIRE_BELOW_CENTER;
    }

    /**
     * Lower numbers sort first. With the center at y 64: y 63 gets 1, y 62 gets 2, y 61 gets 3, y
     * 65 gets 3 + 1 = 4, and y 64 gets 3 + 1 + 1 = 5. Positions below come first starting nearest
     * the center, and the level row waits behind all others.
     */
    private int getVerticalSpreadPriority(BlockPos pos) {
        int yOffset = pos.m_123342_() - this.fireCenter.m_123342_();
        if (yOffset < 0) return -yOffset;
        if (yOffset > 0) return MAX_FIRE_BELOW_CENTER + yOffset;
        return MAX_FIRE_BELOW_CENTER + MAX_FIRE_ABOVE_CENTER + 1;
    }

    /**
     * A block hit on the UP face uses MOLOTOV_IMPACT_FALL and a fountain pattern; every other hit,
     * including entity hits, uses MOLOTOV_IMPACT_BURST.
     */
    private void spawnImpactParticles(HitResult result) {
        if (!(this.m_9236_() instanceof ServerLevel server)) return;

        boolean floorImpact = result instanceof BlockHitResult blockHit
                && blockHit.m_82434_() == Direction.UP;
        SimpleParticleType particle = floorImpact
                ? ModParticles.MOLOTOV_IMPACT_FALL.get()
                : ModParticles.MOLOTOV_IMPACT_BURST.get();
        Vec3 impactCenter = this.m_20182_();
        Vec3 outward = Vec3.f_82478_;

        // For block hits, the origin moves 0.025 along the face normal, off the surface. Other
        // hits keep m_20182_ and an outward of Vec3.f_82478_, whose zero m_82556_ turns off the
        // flip below.
        if (result instanceof BlockHitResult blockHit) {
            impactCenter = blockHit.m_82450_();
            Direction face = blockHit.m_82434_();
            outward = new Vec3(face.m_122429_(), face.m_122430_(), face.m_122431_());
            impactCenter = impactCenter.m_82549_(outward.m_82490_(0.025D));
        }

        for (int i = 0; i < 20; i++) {
            Vec3 velocity;
            // Fountain pattern: a random horizontal heading, horizontal speed 0.32 plus 0.48 times
            // a random factor, and upward component 0.65 plus 0.85 times another.
            if (floorImpact) {
                double angle = this.f_19796_.m_188500_() * Math.PI * 2.0D;
                double speed = 0.32D + this.f_19796_.m_188500_() * 0.48D;
                velocity = new Vec3(Math.cos(angle) * speed,
                        0.65D + this.f_19796_.m_188500_() * 0.85D,
                        Math.sin(angle) * speed);
            } else {
                // A random direction pointing into the struck face is scaled by -1 so particles
                // leave the surface. Its speed is 0.38 plus 0.62 times a random factor.
                Vec3 direction = new Vec3(this.f_19796_.m_188583_(), this.f_19796_.m_188583_(), this.f_19796_.m_188583_()).m_82541_();
                if (outward.m_82556_() > 0.0D && direction.m_82526_(outward) < 0.0D) {
                    direction = direction.m_82490_(-1.0D);
                }
                velocity = direction.m_82490_(0.38D + this.f_19796_.m_188500_() * 0.62D);
            }

            // With a count of 0, each call emits one particle whose motion is the computed
            // velocity, scaled by the final 1.0.
            server.m_8767_(particle, impactCenter.f_82479_, impactCenter.f_82480_, impactCenter.f_82481_,
                    0, velocity.f_82479_, velocity.f_82480_, velocity.f_82481_, 1.0D);
        }
    }

    /**
     * Uses the same origin and outward-flip rules as spawnImpactParticles, but sends 14 block
     * particles of f_50212_ at a lower speed: 0.20 plus 0.28 times a random factor.
     */
    private void spawnGlassShards(HitResult result) {
        if (!(this.m_9236_() instanceof ServerLevel server)) return;

        BlockParticleOption glassParticle =
                new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50212_.m_49966_());
        Vec3 impactCenter = result instanceof BlockHitResult blockHit
                ? blockHit.m_82450_()
                : this.m_20182_();
        Vec3 outward = Vec3.f_82478_;
        if (result instanceof BlockHitResult blockHit) {
            Direction face = blockHit.m_82434_();
            outward = new Vec3(face.m_122429_(), face.m_122430_(), face.m_122431_());
            impactCenter = impactCenter.m_82549_(outward.m_82490_(0.025D));
        }

        for (int i = 0; i < 14; i++) {
            Vec3 direction = new Vec3(this.f_19796_.m_188583_(), this.f_19796_.m_188583_(), this.f_19796_.m_188583_()).m_82541_();
            if (outward.m_82556_() > 0.0D && direction.m_82526_(outward) < 0.0D) {
                direction = direction.m_82490_(-1.0D);
            }
            Vec3 velocity = direction.m_82490_(0.20D + this.f_19796_.m_188500_() * 0.28D);
            server.m_8767_(glassParticle, impactCenter.f_82479_, impactCenter.f_82480_, impactCenter.f_82481_,
                    0, velocity.f_82479_, velocity.f_82480_, velocity.f_82481_, 1.0D);
        }
    }

    private boolean isInsideSpreadArea(BlockPos pos) {
        // Integer division makes the square asymmetric. Size 6 allows x and z offsets from -3 to
        // 2, and size 4 allows -2 to 1, so the area reaches one block further on the negative
        // side. Height is left to isWithinFireHeight.
        int radiusStart = -(this.fireAreaSize / 2);
        int radiusEndExclusive = radiusStart + this.fireAreaSize;
        int xOffset = pos.m_123341_() - this.fireCenter.m_123341_();
        int zOffset = pos.m_123343_() - this.fireCenter.m_123343_();
        return xOffset >= radiusStart && xOffset < radiusEndExclusive
                && zOffset >= radiusStart && zOffset < radiusEndExclusive;
    }

    /**
     * Returns the direction from the fire to its support. Horizontal neighbours are checked first,
     * in north, south, east, west order. Then comes the block below if it passes m_60783_ on its
     * UP face or is flammable, then a flammable block above. Null means no support.
     */
    private Direction findFireSupportDirection(BlockPos firePos) {
        Direction[] directions = {
                Direction.NORTH, Direction.SOUTH, Direction.EAST, Direction.WEST
        };
        for (Direction direction : directions) {
            BlockPos supportPos = firePos.m_121945_(direction);
            // Each neighbour is tested on the face turned toward the fire, which is m_122424_ of
            // the search direction.
            if (this.isFlammableSupport(supportPos, direction.m_122424_())) {
                return direction;
            }
        }

        BlockPos below = firePos.m_7495_();
        BlockState belowState = this.m_9236_().m_8055_(below);
        if (belowState.m_60783_(this.m_9236_(), below, Direction.UP)
                || this.isFlammableSupport(below, Direction.UP)) {
            return Direction.DOWN;
        }

        if (this.isFlammableSupport(firePos.m_7494_(), Direction.DOWN)) {
            return Direction.UP;
        }
        return null;
    }

    /**
     * Blocks in the f_13035_ tag count as support even when getFlammability does not exceed 0.
     */
    private boolean isFlammableSupport(BlockPos supportPos, Direction face) {
        BlockState support = this.m_9236_().m_8055_(supportPos);
        return support.m_204336_(BlockTags.f_13035_) || support.getFlammability(this.m_9236_(), supportPos, face) > 0;
    }

    /**
     * Each horizontal or UP support sets one boolean side property; DOWN, like any other value,
     * keeps the default state.
     */
    private BlockState createFireState(Direction supportDirection) {
        BlockState fireState = Blocks.f_50083_.m_49966_();
        return switch (supportDirection) {
            case NORTH -> fireState.m_61124_(FireBlock.f_53409_, true);
            case SOUTH -> fireState.m_61124_(FireBlock.f_53411_, true);
            case EAST -> fireState.m_61124_(FireBlock.f_53410_, true);
            case WEST -> fireState.m_61124_(FireBlock.f_53412_, true);
            case UP -> fireState.m_61124_(FireBlock.f_53413_, true);
            default -> fireState;
        };
    }

    /** Breaks vegetation around a newly placed fire, sparing the fire block and its support. */
    private void consumeNearbyVegetation(BlockPos firePos, BlockPos supportPos) {
        // Scans the 3 by 3 by 3 cube around the fire. Of its 27 positions, the fire and its
        // support are skipped, leaving up to 25 that may be broken.
        for (int x = -1; x <= 1; x++) {
            for (int y = -1; y <= 1; y++) {
                for (int z = -1; z <= 1; z++) {
                    BlockPos nearby = firePos.m_7918_(x, y, z);
                    if (nearby.equals(firePos) || nearby.equals(supportPos)) continue;
                    BlockState nearbyState = this.m_9236_().m_8055_(nearby);
                    if (this.isBreakableVegetation(nearbyState)) {
                        this.m_9236_().m_46961_(nearby, false);
                    }
                }
            }
        }
    }

    /**
     * Five block tags and three block classes count; any one match is enough.
     */
    private boolean isVegetation(BlockState state) {
        return state.m_204336_(BlockTags.f_13035_)
                || state.m_204336_(BlockTags.f_13041_)
                || state.m_204336_(BlockTags.f_13104_)
                || state.m_204336_(BlockTags.f_13073_)
                || state.m_204336_(BlockTags.f_278411_)
                || state.m_60734_() instanceof BushBlock
                || state.m_60734_() instanceof VineBlock
                || state.m_60734_() instanceof GrowingPlantBlock;
    }

    /** Vegetation that may be broken; blocks in the f_13035_ tag are never broken. */
    private boolean isBreakableVegetation(BlockState state) {
        // Excluding f_13035_ also keeps those blocks available to isFlammableSupport, which
        // accepts that tag as support.
        return !state.m_204336_(BlockTags.f_13035_) && this.isVegetation(state);
    }
}
