package harsha.smx.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GlobalParcelableTest {

	/** A subclass of a subclass, with fields declared out of name order. */
	public static class Base extends GlobalParcelable {
		String title;
		int count;
	}

	public static class Item extends Base {
		long when;
		String alias;
		static String ignored = "static";
	}

	private static Item item() {
		Item item = new Item();
		item.title = "Alice";
		item.count = 3;
		item.when = 5000000000L;
		item.alias = null;
		return item;
	}

	/** A subclass written to a Parcel comes back through its creator with every field. */
	@Test
	public void subclassRoundTripsThroughItsCreator() {
		Parcel p = Parcel.obtain();
		p.writeParcelable(item(), 0);
		p.setDataPosition(0);
		Item back = (Item) p.readParcelable(Item.class.getClassLoader());
		p.recycle();

		assertEquals("Alice", back.title);
		assertEquals(3, back.count);
		assertEquals(5000000000L, back.when);
		assertNull(back.alias);
	}

	/** The fields follow the class name in name order, whatever class declares them; a non-GlobalParcelable name gives null. */
	@Test
	public void fieldsInNameOrderAndOnlyGlobalParcelables() {
		Parcel p = Parcel.obtain();
		item().writeToParcel(p, 0);
		p.setDataPosition(0);
		assertEquals(Item.class.getName(), p.readString());
		assertNull(p.readValue(null));
		assertEquals(3, p.readValue(null));
		assertEquals("Alice", p.readValue(null));
		assertEquals(5000000000L, p.readValue(null));
		assertEquals(0, p.dataAvail());

		p.setDataPosition(0);
		Item back = (Item) GlobalParcelable.CREATOR.createFromParcel(p);
		assertEquals("Alice", back.title);

		Parcel other = Parcel.obtain();
		other.writeString(String.class.getName());
		other.writeValue("x");
		other.setDataPosition(0);
		assertNull(GlobalParcelable.CREATOR.createFromParcel(other));
		other.recycle();
		p.recycle();
	}
}
