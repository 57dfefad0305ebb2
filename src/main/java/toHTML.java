/**
 * Builds the results page from MatchCheck's tarlist, translist and hitslist: each hit's phrase
 * over its translation, the hits with the most matched words first, in the face and size picked
 * in Kotoba's Font menu.
 */
public class toHTML {
	public static StringBuffer final_frases;

	public toHTML() {
		// Kotoba.fontStyle and Kotoba.fontSize index these, in the order of the Font menu.
		String[] faces = { "DialogInput", "Dialog", "Serif", "SansSerif", "Monospaced" };
		int[] sizes = { 9, 10, 12, 14, 18 };

		final_frases = new StringBuffer("<html><body style=\"font-family: " + faces[Kotoba.fontStyle]
				+ "; font-size: " + sizes[Kotoba.fontSize] + "pt\">\n");

		int most = 0;
		for (int i = 0; i < MatchCheck.hitslist.size(); i++) {
			most = Math.max(most, ((Integer) MatchCheck.hitslist.elementAt(i)).intValue());
		}
		// Hits with the same count keep the order of the dictionary.
		for (int hits = most; hits > 0; hits--) {
			for (int i = 0; i < MatchCheck.tarlist.size(); i++) {
				if (((Integer) MatchCheck.hitslist.elementAt(i)).intValue() == hits) {
					final_frases.append("<p>" + MatchCheck.tarlist.elementAt(i) + "<br>\n"
							+ MatchCheck.translist.elementAt(i) + "</p>\n");
				}
			}
		}
		final_frases.append("</body></html>");
	}
}
