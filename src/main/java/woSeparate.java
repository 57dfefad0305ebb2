/**
 * Splits the words of MatchCheck.req_words_list right after each particle を, in place and in
 * order ("ほんをよむ" becomes "ほんを" and "よむ"), and keeps req_words_num equal to the list's size.
 */
public class woSeparate {

	public woSeparate() {
		for (int i = 0; i < MatchCheck.req_words_list.size(); i++) {
			String word = (String) MatchCheck.req_words_list.elementAt(i);
			int wo = word.indexOf("を");
			// A word that ends with を stays whole; the rest is looked at on the next turn.
			if (wo != -1 && wo < word.length() - 1) {
				MatchCheck.req_words_list.setElementAt(word.substring(0, wo + 1), i);
				MatchCheck.req_words_list.insertElementAt(word.substring(wo + 1), i + 1);
			}
		}
		MatchCheck.req_words_num = MatchCheck.req_words_list.size();
	}
}
