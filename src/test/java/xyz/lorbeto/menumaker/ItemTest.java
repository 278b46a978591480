/*
 * Runs the item commands as a player typing lines and compares the exact text sent back, using
 * show to print the held item with its name, lore, enchantments and flags. Each test gets a fresh
 * server, since PlayerTest starts one before every test.
 */
package xyz.lorbeto.menumaker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ItemTest extends PlayerTest {

    @Test
    void createItemGivesANamedItemWithLore() {
        String refused = "§cchybí argument\n/createitem <material> [\"name\"] [\"lore\"…]\n";
        // Both /createitem alone and /createitem rock, where rock is no material, get the same
        // refusal, and show then finds the hand still empty.
        assertEquals(refused + refused + "hand: {type=AIR, amount=1}\n", type("/createitem", "/createitem rock", "show"));
        assertEquals("hand: {type=STONE, amount=1, name=§aBig Rock, lore=[§cfirst line, second]}\n",
                type("/createitem stone \"&aBig Rock\" \"&cfirst line\" second", "show"));
    }

    @Test
    void completesMaterialsThenNameThenLore() {
        // Materials match by more than the prefix: sto also offers cobblestone. The next two lines
        // are the hints offered for the quoted name and then for each lore line.
        assertEquals("[stone, cobblestone, stone_bricks]\n[\"název itemu\"]\n[\"lore linka\"]\n",
                type("tab /createitem sto", "tab /createitem stone ", "tab /createitem stone \"Rock\" \"li"));
    }

    @Test
    void enchantItemAddsTheEnchantmentAtAnyLevel() {
        // Level 10 is kept past the usual cap, mending x gets level 1 since x is no number, and
        // sharpness without its minecraft: namespace is refused with both the red message and the
        // usage.
        assertEquals("/enchantitem <namespaced key> [level]\n§cWrong enchant\n/enchantitem <namespaced key> [level]\n"
                + "hand: {type=DIAMOND_SWORD, amount=1, enchantments={minecraft:sharpness=10, minecraft:mending=1}}\n",
                type("/createitem diamond_sword", "/enchantitem", "/enchantitem minecraft:sharpness 10", "/enchantitem minecraft:mending x",
                        "/enchantitem sharpness", "show"));
    }

    @Test
    void completesEnchantmentKeysThenLevels() {
        assertTrue(type("tab /enchantitem ").contains("minecraft:sharpness, minecraft:unbreaking"));
        assertEquals("[1, 2, 3, 4, 5]\n", type("tab /enchantitem minecraft:sharpness "));
    }

    @Test
    void hideEnchantTogglesTheFlag() {
        // With an empty hand the command refuses and its usage follows; creating the stone prints
        // nothing.
        assertEquals("No item\n/hideenchant\n", type("/hideenchant", "/createitem stone"));
        assertEquals("§bEnchants won't be shown\nhand: {type=STONE, amount=1, flags=[HIDE_ENCHANTS]}\n"
                + "§bEnchants will be shown\nhand: {type=STONE, amount=1}\n", type("/hideenchant", "show", "/hideenchant", "show"));
    }

    @Test
    void setSizeSetsTheHeldAmount() {
        assertEquals("hand: {type=STONE, amount=5}\n", type("/createitem stone", "/setsize 5", "show"));
    }

    @Test
    void removeNameKeepsTheLore() {
        String kept = "§bName removed\nhand: {type=STONE, amount=1, lore=[first line]}\n";
        assertEquals("No item\n/removename\n", type("/removename"));
        // A second /removename on an item already without a name still reports success, so both
        // rounds print the same.
        assertEquals(kept + kept, type("/createitem stone \"&aBig Rock\" \"first line\"", "/removename", "show", "/removename", "show"));
    }
}
