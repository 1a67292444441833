/*
 * Item that, when used on a block on the server, creates a HomunculusEntity beside the clicked
 * face. It copies any stored color, expression, health upgrades and owner from the stack's tag
 * onto the entity, adds the entity to the world and removes one item unless the player's f_35937_
 * flag is set. Its tooltip shows a usage guide when the stack has no HomunculusColor entry, and
 * otherwise shows the stored color and upgrade count. Both methods read the same tag keys, so a
 * key renamed in one must be renamed in the other.
 */
package com.cytevia.zombiebuddy.entity;

import com.cytevia.zombiebuddy.init.ModEntities;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class HomunculusEssenceItem extends Item {

    public HomunculusEssenceItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        // On a client level nothing is spawned; the result comes from m_19078_ given the level's
        // f_46443_ flag, and only the server branch below creates the entity.
        if (!(level instanceof ServerLevel serverLevel)) return InteractionResult.m_19078_(level.f_46443_);

        BlockPos spawnPos = context.m_8083_().m_121945_(context.m_43719_());
        HomunculusEntity homunculus = ModEntities.HOMUNCULUS.get().m_20615_(serverLevel);
        // When creation returns null, the method still reports CONSUME, but no entity is added and
        // the stack is not shrunk.
        if (homunculus == null) return InteractionResult.CONSUME;

        // Adding 0.5 to x and z centres the entity in the block column; y stays at the block's
        // base, and both rotation values start at 0.
        homunculus.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5, 0, 0);
        // m_6518_ runs before the tag is read, so any stored color, expression or upgrades replace
        // what it set.
        homunculus.m_6518_(serverLevel, serverLevel.m_6436_(spawnPos), MobSpawnType.MOB_SUMMONED, null, null);

        CompoundTag itemTag = context.m_43722_().m_41783_();
        if (itemTag != null) {
            if (itemTag.m_128441_("HomunculusColor")) {
                // The color is stored as a number, which DyeColor.m_41053_ turns back into a
                // color.
                homunculus.setColor(DyeColor.m_41053_(itemTag.m_128445_("HomunculusColor")));
            }
            if (itemTag.m_128441_("HomunculusExpression")) {
                homunculus.setExpression(itemTag.m_128445_("HomunculusExpression"));
            }
            if (itemTag.m_128441_("HomunculusHealthUpgrades")) {
                // Attributes are applied before health is set from m_21233_, so the homunculus
                // starts at the raised maximum rather than the old one.
                int upgrades = itemTag.m_128451_("HomunculusHealthUpgrades");
                homunculus.setHealthUpgrades(upgrades);
                homunculus.applyUpgradeAttributes(upgrades);
                homunculus.m_21153_(homunculus.m_21233_());
            }
            // Owner precedence is the stored UUID first, then the using player, and no owner only
            // when neither exists; a stack with no tag at all also falls back to the player.
            if (itemTag.m_128403_("HomunculusOwner")) {
                homunculus.setOwnerUUID(itemTag.m_128342_("HomunculusOwner"));
            } else if (context.m_43723_() != null) {
                homunculus.setOwnerUUID(context.m_43723_().m_20148_());
            }
        } else if (context.m_43723_() != null) {
            homunculus.setOwnerUUID(context.m_43723_().m_20148_());
        }

        // The entity joins the world only after every stored field has been applied.
        serverLevel.m_47205_(homunculus);

        // Only a player whose f_35937_ flag is false loses one item; a use with no player leaves
        // the stack unchanged.
        if (context.m_43723_() != null && !context.m_43723_().m_150110_().f_35937_) {
            context.m_43722_().m_41774_(1);
        }

        return InteractionResult.CONSUME;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        CompoundTag tag = stack.m_41783_();
        // The branch depends only on HomunculusColor: a tag that has other keys but no color still
        // shows the plain guide.
        if (tag == null || !tag.m_128441_("HomunculusColor")) {
            tooltip.add(Component.m_237115_("item.homunculus.homunculus_essence.desc")
                    .m_130940_(ChatFormatting.GRAY));
            // The empty component from m_237119_ adds a blank line that separates the guide
            // sections.
            tooltip.add(Component.m_237119_());
            tooltip.add(Component.m_237115_("item.homunculus.homunculus_essence.guide.header")
                    .m_130940_(ChatFormatting.GOLD));
            tooltip.add(Component.m_237115_("item.homunculus.homunculus_essence.guide.claim")
                    .m_130940_(ChatFormatting.YELLOW));
            tooltip.add(Component.m_237115_("item.homunculus.homunculus_essence.guide.sit")
                    .m_130940_(ChatFormatting.YELLOW));
            tooltip.add(Component.m_237115_("item.homunculus.homunculus_essence.guide.mode")
                    .m_130940_(ChatFormatting.YELLOW));
            tooltip.add(Component.m_237115_("item.homunculus.homunculus_essence.guide.strip")
                    .m_130940_(ChatFormatting.YELLOW));
            tooltip.add(Component.m_237115_("item.homunculus.homunculus_essence.guide.dye")
                    .m_130940_(ChatFormatting.YELLOW));
            tooltip.add(Component.m_237115_("item.homunculus.homunculus_essence.guide.clay")
                    .m_130940_(ChatFormatting.YELLOW));
            tooltip.add(Component.m_237115_("item.homunculus.homunculus_essence.guide.upgrade")
                    .m_130940_(ChatFormatting.YELLOW));
            tooltip.add(Component.m_237119_());
            tooltip.add(Component.m_237115_("item.homunculus.homunculus_essence.guide.weapons")
                    .m_130940_(ChatFormatting.GOLD));
            tooltip.add(Component.m_237115_("item.homunculus.homunculus_essence.guide.sword")
                    .m_130940_(ChatFormatting.YELLOW));
            tooltip.add(Component.m_237115_("item.homunculus.homunculus_essence.guide.bow")
                    .m_130940_(ChatFormatting.YELLOW));
            tooltip.add(Component.m_237115_("item.homunculus.homunculus_essence.guide.potion")
                    .m_130940_(ChatFormatting.YELLOW));
            tooltip.add(Component.m_237115_("item.homunculus.homunculus_essence.guide.tnt")
                    .m_130940_(ChatFormatting.YELLOW));
            tooltip.add(Component.m_237115_("item.homunculus.homunculus_essence.guide.shield")
                    .m_130940_(ChatFormatting.YELLOW));
            tooltip.add(Component.m_237115_("item.homunculus.homunculus_essence.guide.armor")
                    .m_130940_(ChatFormatting.YELLOW));
        } else {
            // The color is formatted the same way as the Jade tooltip name, so both show the same
            // text.
            String colorName = DyeColor.m_41053_(tag.m_128445_("HomunculusColor")).m_41065_().replace("_", " ");
            colorName = colorName.substring(0, 1).toUpperCase() + colorName.substring(1);
            tooltip.add(Component.m_237110_("item.homunculus.homunculus_essence.stored", colorName)
                    .m_130940_(ChatFormatting.AQUA));

            // The upgrade line is added only when the key exists and its value is above 0; zero
            // upgrades show only the color.
            if (tag.m_128441_("HomunculusHealthUpgrades") && tag.m_128451_("HomunculusHealthUpgrades") > 0) {
                int upgrades = tag.m_128451_("HomunculusHealthUpgrades");
                tooltip.add(Component.m_237110_("item.homunculus.homunculus_essence.upgrades", upgrades)
                        .m_130940_(ChatFormatting.GREEN));
            }
        }
    }
}
