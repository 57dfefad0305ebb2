/*
 * Fills the shared MatchCheck request list for kana searches by splitting the request on the
 * ideographic space U+3000, then runs woSeparate and ConvertKana. For prefix matching (check_part
 * 1) it shortens the final word by removing one of the listed endings, or drops that word entirely
 * when it consists only of an ending.
 */
import java.util.StringTokenizer;

public class MatchCheckKana {
	public static String last_kana;

	public MatchCheckKana() {

		MatchCheck.req_words = new StringTokenizer(Kotoba.req_str.toString(), "\u3000");
		MatchCheck.req_words_num = MatchCheck.req_words.countTokens();
		while (MatchCheck.req_words.hasMoreTokens()) {
			MatchCheck.req_words_list.addElement(MatchCheck.req_words.nextToken());
		}
		new woSeparate();

		new ConvertKana();


		if (Kotoba.check_part == 1) { 

			// drop or trim a trailing particle / verb ending on the last word
			last_kana = (String)MatchCheck.req_words_list.elementAt(MatchCheck.req_words_num - 1);

			
			// A last word that equals a listed ending is removed, and the count updated, only when
			// other words remain; a lone word is kept whole.
			if(	last_kana.equals("\u304b")||last_kana.equals("\u3044")||last_kana.equals("\u306d")||last_kana.equals("\u3088")||last_kana.equals("\u305f")
				||last_kana.equals("\u3046")||last_kana.equals("\u304f")||last_kana.equals("\u3059")||last_kana.equals("\u3064")||last_kana.equals("\u3080")
				||last_kana.equals("\u308b")||last_kana.equals("\u3050")||last_kana.equals("\u3076")){
									
			  if(MatchCheck.req_words_num>1){
				MatchCheck.req_words_list.removeElementAt(MatchCheck.req_words_num - 1);
                MatchCheck.req_words_num = MatchCheck.req_words_list.size();
                return;
              } 
			
			} else if ( 
				last_kana.equals("\u3057\u305f")||last_kana.equals("\u3059\u308b")||last_kana.equals("\u3067\u3059")){
				
			  if(MatchCheck.req_words_num>1){
				MatchCheck.req_words_list.removeElementAt(MatchCheck.req_words_num - 1);
                MatchCheck.req_words_num = MatchCheck.req_words_list.size();
                return;
              } 
			
			
			} else 	if(last_kana.endsWith("\u3057\u305f")||last_kana.endsWith("\u3059\u308b")||last_kana.endsWith("\u3067\u3059")) {
				MatchCheck.req_words_list.removeElementAt(MatchCheck.req_words_num - 1);
                MatchCheck.req_words_list.addElement(last_kana.substring(0, last_kana.length() - 2));
			} else if(last_kana.endsWith("\u304b")||last_kana.endsWith("\u3044")||last_kana.endsWith("\u306d")||last_kana.endsWith("\u3088")||last_kana.endsWith("\u305f")
                     ||last_kana.endsWith("\u3046")||last_kana.endsWith("\u304f")||last_kana.endsWith("\u3059")||last_kana.endsWith("\u3064")||last_kana.endsWith("\u3080")
	                 ||last_kana.endsWith("\u308b")||last_kana.endsWith("\u3050")||last_kana.endsWith("\u3076")){
				MatchCheck.req_words_list.removeElementAt(MatchCheck.req_words_num - 1);
				MatchCheck.req_words_list.addElement(last_kana.substring(0, last_kana.length() - 1));

			}
			
		}
		
	}
}
