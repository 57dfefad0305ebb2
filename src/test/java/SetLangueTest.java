/*
 * Loads the labels for each language and checks by reflection that all 32 public static String
 * fields are filled and that no two menu item labels are the same within one language.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

public class SetLangueTest {

	@Test
	public void everyLabelIsSetAndTheMenuItemsDifferInEachLanguage() throws Exception {
		for (String langue : new String[] { "FR", "DE", "ES", "IT", "JP" }) {
			// SetLangue takes the language from CheckProp.MenuLangue.
			CheckProp.MenuLangue = langue;
			new SetLangue();
			int fields = 0;
			for (Field f : SetLangue.class.getFields()) {
				if (Modifier.isStatic(f.getModifiers()) && f.getType() == String.class) {
					String label = (String) f.get(null);
					assertNotNull(langue + " " + f.getName(), label);
					assertFalse(langue + " " + f.getName(), label.isEmpty());
					fields++;
				}
			}
			assertEquals(32, fields);
			// Kotoba and ResultFrame tell their menu items apart by these labels.
			List<String> items = Arrays.asList(SetLangue.About, SetLangue.AddDicMenu, SetLangue.QuitMenu,
					SetLangue.CutMenu, SetLangue.CopyMenu, SetLangue.PasteMenu, SetLangue.SearchMenu,
					SetLangue.PrefMenu, SetLangue.SaveMenu);
			// If the set is smaller than the list, two items share a label.
			assertEquals(langue + " " + items, items.size(), new HashSet<String>(items).size());
		}
		// An unknown language falls back to the Japanese labels.
		CheckProp.MenuLangue = "non";
		new SetLangue();
		assertEquals("検索", SetLangue.SearchMenu);
	}
}
