package unnamed;

import static org.junit.Assert.assertEquals;

import harsha.smx.view.ItemObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * Sorts three report items with ItemComparator for every field and direction, and compares the
 * resulting order of titles.
 */
public class ItemComparatorTest {

	/** Name ignoring case, sent and received, each ascending (0) and descending (1). */
	@Test
	public void sortsByEachFieldInBothDirections() {
		// Each field puts a different item first, so every ordering differs. By sent count (bob 1,
		// Carl 2, Alice 3), ascending order gives "bob Carl Alice".
		List<ItemObject> items = Arrays.asList(item("bob", 1, 9), item("Alice", 3, 2), item("Carl", 2, 5));
		// Case is ignored, so lower-case bob sorts between Alice and Carl.
		assertEquals("Alice bob Carl", sorted(items, 0, 0));
		assertEquals("Carl bob Alice", sorted(items, 0, 1));
		assertEquals("bob Carl Alice", sorted(items, 1, 0));
		assertEquals("Alice Carl bob", sorted(items, 1, 1));
		assertEquals("Alice Carl bob", sorted(items, 2, 0));
		assertEquals("bob Carl Alice", sorted(items, 2, 1));
	}

	private static ItemObject item(String name, int sent, int received) {
		return new ItemObject(name, sent, received, 0L, 0L, "");
	}

	private static String sorted(List<ItemObject> items, int field, int direction) {
		// Sorting a copy keeps the shared list in its given order for every call.
		List<ItemObject> copy = new ArrayList<ItemObject>(items);
		Collections.sort(copy, new ItemComparator(field, direction));
		StringBuilder names = new StringBuilder();
		for (ItemObject item : copy) {
			names.append(names.length() > 0 ? " " : "").append(item.getTitle());
		}
		return names.toString();
	}
}
