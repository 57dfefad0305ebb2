/**
 * Rewrites the request words in MatchCheck.req_words_list in place, turning kanji spellings into
 * kana. For each index t below req_words_num it first swaps whole-word matches, then calls toKana
 * with a fixed list of fragment pairs, each replacing only the first occurrence in the current
 * entry. The constructor and toKana communicate through the static fields t and temp_string, so
 * toKana only works while the constructor's loop has set them. Every replacement removes and then
 * reinserts at index t, so the list size never changes while the loop runs.
 */
public class ConvertKana{

	public static String temp_string, backString, foreString;
	/**
	 * Index of the entry being rewritten; toKana writes its result back to this position.
	 */
	public static int t;

	public ConvertKana(){

		t = 0;
		while (t < MatchCheck.req_words_num){
		// temp_string keeps the entry as read, even after a branch below replaces it; toKana keeps
		// it up to date with its own replacements.
		temp_string = (String)MatchCheck.req_words_list.elementAt(t);
			if (temp_string.equals("私")){//漢字の語をかな書きに置き換える
				MatchCheck.req_words_list.removeElementAt(t);
				MatchCheck.req_words_list.insertElementAt("わたし",t);
			}else if (temp_string.equals("私は")){
				MatchCheck.req_words_list.removeElementAt(t);
				MatchCheck.req_words_list.insertElementAt("わたしは",t);
			}else if (temp_string.equals("私が")){
				MatchCheck.req_words_list.removeElementAt(t);
				MatchCheck.req_words_list.insertElementAt("わたしが",t);
			}else if (temp_string.equals("私を")){
				MatchCheck.req_words_list.removeElementAt(t);
				MatchCheck.req_words_list.insertElementAt("わたしを",t);
			}else if (temp_string.equals("私に")){
				MatchCheck.req_words_list.removeElementAt(t);
				MatchCheck.req_words_list.insertElementAt("わたしに",t);
			}else if (temp_string.equals("私の")){
				MatchCheck.req_words_list.removeElementAt(t);
				MatchCheck.req_words_list.insertElementAt("わたしの",t);
			}else if (temp_string.equals("貴方")){
				MatchCheck.req_words_list.removeElementAt(t);
				MatchCheck.req_words_list.insertElementAt("あなた",t);
			}else if (temp_string.equals("貴方は")){
				MatchCheck.req_words_list.removeElementAt(t);
				MatchCheck.req_words_list.insertElementAt("あなたは",t);
			}else if (temp_string.equals("貴方が")){
				MatchCheck.req_words_list.removeElementAt(t);
				MatchCheck.req_words_list.insertElementAt("あなたが",t);
			}else if (temp_string.equals("貴方を")){
				MatchCheck.req_words_list.removeElementAt(t);
				MatchCheck.req_words_list.insertElementAt("あなたを",t);
			}else if (temp_string.equals("貴方に")){
				MatchCheck.req_words_list.removeElementAt(t);
				MatchCheck.req_words_list.insertElementAt("あなたに",t);
			}else if (temp_string.equals("貴方の")){
				MatchCheck.req_words_list.removeElementAt(t);
				MatchCheck.req_words_list.insertElementAt("あなたの",t);
			}else if (temp_string.equals("事")){
				MatchCheck.req_words_list.removeElementAt(t);
				MatchCheck.req_words_list.insertElementAt("こと",t);
			}else if (temp_string.equals("所")){
				MatchCheck.req_words_list.removeElementAt(t);
				MatchCheck.req_words_list.insertElementAt("ところ",t);
			}else if (temp_string.equals("様に")){
				MatchCheck.req_words_list.removeElementAt(t);
				MatchCheck.req_words_list.insertElementAt("ように",t);
			}else if (temp_string.equals("様な")){
				MatchCheck.req_words_list.removeElementAt(t);
				MatchCheck.req_words_list.insertElementAt("ような",t);
			}
//以下、出来る→できるなど語の一部をかな書きに置き換える
			toKana("出来ま","できま");
			toKana("出来る","できる");
			toKana("出来な","できな");
			toKana("出来た","できた");
			toKana("無い","ない");
			toKana("無く","なく");
			toKana("無し","なし");
			toKana("無か","なか");
			toKana("有る","ある");
			toKana("有り","あり");
			toKana("有れ","あれ");
			toKana("有っ","あっ");
			toKana("下さい","ください");
			toKana("の様に","のように");
			toKana("の様な","のような");
			// Order matters because each call sees the previous result: "僕はしてる" becomes "僕はしている"
			// here, then "わたしはしている" at the 僕 rule.
			toKana("してま","していま");
			toKana("してな","していな");
			toKana("してる","している");
			toKana("僕","わたし");

			t++;
		}
	}


	/**
	 * Example: with temp_string "出来ないです" and pattern "出来な", foreString is empty, backString is
	 * "いです", and entry t becomes "できないです"; a second occurrence of the pattern is left untouched.
	 */
	public void toKana(String pachi_string, String umetate_string){ //temp_string中の最初のpachi_stringをumetate_stringに置き換えてリストのt番目に入れる

		if (temp_string.indexOf(pachi_string) != -1){
			foreString = temp_string.substring(0, temp_string.indexOf(pachi_string));
			backString = temp_string.substring(temp_string.indexOf(pachi_string)+pachi_string.length());
			MatchCheck.req_words_list.removeElementAt(t);
			MatchCheck.req_words_list.insertElementAt(foreString.concat(umetate_string)
										.concat(backString),t);
			// Refreshing temp_string lets later toKana calls for this entry build on this
			// replacement instead of overwriting it with the older text.
			temp_string = (String)MatchCheck.req_words_list.elementAt(t);
		}
	}
}
