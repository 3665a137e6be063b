// Stand-in of Minecraft's ItemStack: item, count and damage.
package net.minecraft.world.item;

import java.util.function.Consumer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null, 0);

    private final Item item;
    private int count, damage;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public boolean m_150930_(Item other) { return getItem() == other; }
    public boolean m_41619_() { return item == null || item == Items.AIR || count <= 0; }
    public void m_41774_(int amount) { count -= amount; }
    public void m_41764_(int count) { this.count = count; }
    /**
     * Copies an empty stack as it is, where the game returns the shared empty stack.
     */
    public ItemStack m_41777_() {
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        return copy;
    }

    /** Adds damage; true once it reaches the item's maximum. */
    public boolean m_220157_(int amount, RandomSource random, ServerPlayer player) {
        // The random and the player are ignored, so no enchantment or chance lowers the damage,
        // unlike the game.
        if (getItem().getMaxDamage() <= 0) {
            return false;
        }
        damage += amount;
        return damage >= getItem().getMaxDamage();
    }

    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        if (entity.m_9236_().f_46443_ || (entity instanceof Player p && p.m_150110_().f_35937_)) {
            return;
        }
        if (m_220157_(amount, entity.m_9236_().f_46441_, null)) {
            onBroken.accept(entity);
            m_41774_(1);
            damage = 0;
        }
    }

    public Item getItem() { return m_41619_() ? Items.AIR : item; }
    public int getCount() { return m_41619_() ? 0 : count; }
    public int getDamageValue() { return damage; }
    public int getMaxStackSize() { return getItem().getMaxStackSize(); }
    @Override public String toString() { return getCount() + " " + getItem(); }
}
