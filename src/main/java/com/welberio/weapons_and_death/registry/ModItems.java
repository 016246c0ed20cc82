/*
 * Queues five items in a deferred item registry under the left_for_throwables namespace. Two are
 * built only from Item.Properties with m_41487_(16). The three throwables are ThrowableWeaponItem
 * instances, each given a factory that turns a level and an owner into the matching projectile
 * entity from ModEntityTypes.
 */
package com.welberio.weapons_and_death.registry;

import com.welberio.weapons_and_death.entity.BoomerBileProjectile;
import com.welberio.weapons_and_death.entity.MolotovProjectile;
import com.welberio.weapons_and_death.entity.PipeBombProjectile;
import com.welberio.weapons_and_death.item.HomemadeAlcoholItem;
import com.welberio.weapons_and_death.item.ThrowableWeaponItem;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "left_for_throwables");

    public static final RegistryObject<Item> HOMEMADE_ALCOHOL = ITEMS.register("homemade_alcohol",
            () -> new HomemadeAlcoholItem(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> PIPE = ITEMS.register("pipe",
            () -> new Item(new Item.Properties().m_41487_(16)));
    /**
     * The get() call sits inside the factory lambda, so the entity type is looked up only when the
     * item invokes the factory, not when this supplier builds the item. By that time the entity
     * type must already be registered, or get() throws.
     */
    public static final RegistryObject<Item> MOLOTOV = ITEMS.register("molotov",
            () -> new ThrowableWeaponItem((level, owner) ->
                    new MolotovProjectile(ModEntityTypes.MOLOTOV_PROJECTILE.get(), level, owner)));
    public static final RegistryObject<Item> BOOMER_BILE = ITEMS.register("boomer_bile",
            () -> new ThrowableWeaponItem((level, owner) ->
                    new BoomerBileProjectile(ModEntityTypes.BOOMER_BILE_PROJECTILE.get(), level, owner)));
    public static final RegistryObject<Item> PIPE_BOMB = ITEMS.register("pipe_bomb",
            () -> new ThrowableWeaponItem((level, owner) ->
                    new PipeBombProjectile(ModEntityTypes.PIPE_BOMB_PROJECTILE.get(), level, owner)));

    private ModItems() {
    }
}
