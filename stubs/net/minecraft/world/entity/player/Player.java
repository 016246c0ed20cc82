// Stand-in for Minecraft 1.20.1's Player: abilities, inventory, stats and the items it dropped.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.stats.Stat;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
	private static final EntityType<Player> TYPE = EntityType.Builder.<Player>m_20704_(null, MobCategory.MISC).m_20699_(0.6F, 1.8F).m_20712_("player");
	private final Abilities abilities = new Abilities();
	private final Inventory inventory = new Inventory();
	public final Map<Stat<?>, Integer> stats = new HashMap<>();
	public final List<ItemStack> dropped = new ArrayList<>();

	public Player(Level level) {
		super(TYPE, level);
	}

	/** What the game does on a use click: the item's use, then its result goes into the hand. */
	public void useItem(InteractionHand hand) {
		ItemStack stack = this.m_21120_(hand);
		if (!stack.m_41619_()) this.setItemInHand(hand, stack.getItem().m_7203_(this.m_9236_(), this, hand).object());
	}

	public void m_36246_(Stat<?> stat) {
		this.stats.merge(stat, 1, Integer::sum);
	}

	public Abilities m_150110_() {
		return this.abilities;
	}

	public Inventory m_150109_() {
		return this.inventory;
	}

	public void m_36176_(ItemStack stack, boolean includeThrowerName) {
		this.dropped.add(stack);
	}
}
