package cpw.mods.fml.common.registry;

import java.util.*;

import net.minecraft.item.ItemStack;

/** Host stand-in: blocks, items and tile classes by name, and shaped recipes. */
public class GameRegistry {
	static Map<String, Object> names = new HashMap<>();
	static Map<List<Object>, ItemStack> recipes = new HashMap<>();

	public static void registerBlock(Object block, String name) { names.put(name, block); }
	public static void registerItem(Object item, String name) { names.put(name, item); }
	public static void registerTileEntity(Class<?> c, String name) { names.put(name, c); }
	public static Object find(String name) { return names.get(name); }

	public static String name(Object o) {
		for (String name : names.keySet())
			if (names.get(name) == o)
				return name;
		return null;
	}

	public static void addRecipe(ItemStack result, Object... recipe) { recipes.put(shape(recipe), result); }

	/** The result of a grid written as a recipe is, or null. */
	public static ItemStack findMatchingRecipe(Object... grid) { return recipes.get(shape(grid)); }

	/**
	 * A recipe matches only the same rows and keys, not a shifted or mirrored grid as shaped
	 * crafting allows.
	 */
	static List<Object> shape(Object[] recipe) {
		int rows = 0;
		while (recipe[rows] instanceof String)
			rows++;
		Map<Object, Object> key = new HashMap<>();
		for (int i = rows; i < recipe.length; i += 2) {
			Object o = recipe[i + 1];
			key.put(recipe[i], o instanceof ItemStack ? Arrays.asList(((ItemStack) o).item, ((ItemStack) o).damage) : o);
		}
		List<Object> cells = new ArrayList<>(Arrays.asList(((String) recipe[0]).length()));
		for (int r = 0; r < rows; r++)
			for (char c : ((String) recipe[r]).toCharArray())
				cells.add(key.get(c));
		return cells;
	}
}
