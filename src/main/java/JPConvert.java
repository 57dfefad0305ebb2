/**
 * Rewrites a lowercase romanized string into another spelling with a fixed sequence of
 * find-and-replace passes that all run in the constructor. Examples are si to shi, tu to tsu and
 * hu to fu, and a doubled n is collapsed before consonants, before a space and at the end of the
 * text. The constructor copies the argument into the static buffer stb, and each pass finds the
 * first remaining match, splices in the replacement and searches again from the start until no
 * match is left. Later passes rely on the order: longer patterns such as tti, tty, hhu and zzi run
 * before their shorter forms, and the cfu and sfu passes undo what the hu pass does to chu and
 * shu. The result is read from stb after construction, and because the field is static, each new
 * instance overwrites the value left by the previous one.
 */
public class JPConvert {

	/**
	 * Static, so one value is shared by all instances; after the constructor returns it holds the
	 * converted text, not the original argument.
	 */
	public static StringBuffer stb;  //引数の文字列を入れます
	
	public JPConvert(String param){
		// A null argument makes the StringBuffer constructor throw NullPointerException; an empty
		// string passes through every pass unchanged.
		stb = new StringBuffer(param);
	    
		//xxsixx→xxshixxに変換
	    int siIndex = stb.toString().indexOf("si");  //siの位置を取得する
		// The loop ends because the replacement "shi" never contains "si", so each splice removes
		// one match and creates none; every later pass relies on the same property or on shrinking
		// the text.
		while(siIndex != -1) {
			String strFir = stb.toString().substring(0, siIndex);  //siより前の文字列を取得する
			String strLas = stb.toString().substring(siIndex + 2);  //siより後の文字列を取得する
			// A new buffer is built from the text before and after the match, so the text around
			// it is kept exactly as it was.
			stb = new StringBuffer(strFir).append("shi").append(strLas);
			siIndex = stb.toString().indexOf("si");
		}
		//xxttixx→cchixxに変換
	    int ttiIndex = stb.toString().indexOf("tti");
		// Must run before the "ti" pass, otherwise "tti" would become "tchi" instead of "cchi".
		while(ttiIndex != -1) {
			String strFir = stb.toString().substring(0, ttiIndex);
			String strLas = stb.toString().substring(ttiIndex + 3);
			stb = new StringBuffer(strFir).append("cchi").append(strLas);
			ttiIndex = stb.toString().indexOf("tti");
		}
		//xxttyxx→cchxxに変換
		int ttyIndex = stb.toString().indexOf("tty");
		// Must run before the "ty" pass near the end, so "ttya" becomes "ccha" rather than "tcha".
		while(ttyIndex != -1) {
			String strFir = stb.toString().substring(0, ttyIndex);
			String strLas = stb.toString().substring(ttyIndex + 3);
			stb = new StringBuffer(strFir).append("cch").append(strLas);
			ttyIndex = stb.toString().indexOf("tty");
		}

		//xxtixx→chixxに変換
	    int tiIndex = stb.toString().indexOf("ti");
		// Runs after "si", so the "chi" it produces and any "shi" already present are not touched
		// again; "chi" contains no "ti".
		while(tiIndex != -1) {
			String strFir = stb.toString().substring(0, tiIndex);
			String strLas = stb.toString().substring(tiIndex + 2);
			stb = new StringBuffer(strFir).append("chi").append(strLas);
			tiIndex = stb.toString().indexOf("ti");
		}
		//xxtuxx→tsuxxに変換
	    int tuIndex = stb.toString().indexOf("tu");
		// Input already spelled "tsu" is left alone, because it contains "su" and not "tu".
		while(tuIndex != -1) {
			String strFir = stb.toString().substring(0, tuIndex);
			String strLas = stb.toString().substring(tuIndex + 2);
			stb = new StringBuffer(strFir).append("tsu").append(strLas);
			tuIndex = stb.toString().indexOf("tu");
		}
		//xxhhuxx→ffuxxに変換
		int hhuIndex = stb.toString().indexOf("hhu");
		// Runs before the "hu" pass, which would otherwise turn "hhu" into "hfu".
		while(hhuIndex != -1) {
			String strFir = stb.toString().substring(0, hhuIndex);
			String strLas = stb.toString().substring(hhuIndex + 3);
			stb = new StringBuffer(strFir).append("ffu").append(strLas);
			hhuIndex = stb.toString().indexOf("hhu");
		}
		//xxhuxx→fuxxに変換
		int huIndex = stb.toString().indexOf("hu");
		// This also rewrites the "hu" inside "chu" and "shu", giving "cfu" and "sfu"; the next two
		// passes turn those back.
		while(huIndex != -1) {
			String strFir = stb.toString().substring(0, huIndex);
			String strLas = stb.toString().substring(huIndex + 2);
			stb = new StringBuffer(strFir).append("fu").append(strLas);
			huIndex = stb.toString().indexOf("hu");
		}
		//xxcfuxx→chuxxに変換
		int cfuIndex = stb.toString().indexOf("cfu");
		// Example: input "chu" becomes "cfu" in the previous pass and "chu" again here.
		while(cfuIndex != -1) {
			String strFir = stb.toString().substring(0, cfuIndex);
			String strLas = stb.toString().substring(cfuIndex + 3);
			stb = new StringBuffer(strFir).append("chu").append(strLas);
			cfuIndex = stb.toString().indexOf("cfu");
		}
		//xxsfuxx→shuxxに変換
		int sfuIndex = stb.toString().indexOf("sfu");
		// Example: input "shu" becomes "sfu" in the "hu" pass and "shu" again here.
		while(sfuIndex != -1) {
			String strFir = stb.toString().substring(0, sfuIndex);
			String strLas = stb.toString().substring(sfuIndex + 3);
			stb = new StringBuffer(strFir).append("shu").append(strLas);
			sfuIndex = stb.toString().indexOf("sfu");
		}

		//xxjyxx→jxxに変換
	    int jyIndex = stb.toString().indexOf("jy");
		while(jyIndex != -1) {
			String strFir = stb.toString().substring(0, jyIndex);
			String strLas = stb.toString().substring(jyIndex + 2);
			stb = new StringBuffer(strFir).append("j").append(strLas);
			jyIndex = stb.toString().indexOf("jy");
		}
		//xxsyxx→shxxに変換
		int syIndex = stb.toString().indexOf("sy");
		// Runs after the "hu" repair passes, so "syu" becomes "shu" and is not changed into "sfu".
		while(syIndex != -1) {
			String strFir = stb.toString().substring(0, syIndex);
			String strLas = stb.toString().substring(syIndex + 2);
			stb = new StringBuffer(strFir).append("sh").append(strLas);
			syIndex = stb.toString().indexOf("sy");
		}

		//xxnnnxx→nnxxに変換
	    int nnnIndex = stb.toString().indexOf("nnn");
		// Each splice removes one n, so a run of n longer than two shrinks to exactly two; for
		// example "nnnn" becomes "nnn" and then "nn". The passes below then see at most "nn"
		// before a consonant.
		while(nnnIndex != -1) {
			String strFir = stb.toString().substring(0, nnnIndex);
			String strLas = stb.toString().substring(nnnIndex + 3);
			stb = new StringBuffer(strFir).append("nn").append(strLas);
			nnnIndex = stb.toString().indexOf("nnn");
		}
		//xxnnkxx→nkxxに変換
		int nnkIndex = stb.toString().indexOf("nnk");
		// Passes from here to "nnp" drop one n from a doubled n before the listed consonants;
		// before a vowel, y or another n the double is kept.
		while(nnkIndex != -1) {
			String strFir = stb.toString().substring(0, nnkIndex);
			String strLas = stb.toString().substring(nnkIndex + 3);
			stb = new StringBuffer(strFir).append("nk").append(strLas);
			nnkIndex = stb.toString().indexOf("nnk");
		}
		//xxnnsxx→nsxxに変換
		int nnsIndex = stb.toString().indexOf("nns");
		while(nnsIndex != -1) {
			String strFir = stb.toString().substring(0, nnsIndex);
			String strLas = stb.toString().substring(nnsIndex + 3);
			stb = new StringBuffer(strFir).append("ns").append(strLas);
			nnsIndex = stb.toString().indexOf("nns");
		}
		//xxnntxx→ntxxに変換
		int nntIndex = stb.toString().indexOf("nnt");
		while(nntIndex != -1) {
			String strFir = stb.toString().substring(0, nntIndex);
			String strLas = stb.toString().substring(nntIndex + 3);
			stb = new StringBuffer(strFir).append("nt").append(strLas);
			nntIndex = stb.toString().indexOf("nnt");
		}
		//xxnncxx→ncxxに変換
		int nncIndex = stb.toString().indexOf("nnc");
		while(nncIndex != -1) {
			String strFir = stb.toString().substring(0, nncIndex);
			String strLas = stb.toString().substring(nncIndex + 3);
			stb = new StringBuffer(strFir).append("nc").append(strLas);
			nncIndex = stb.toString().indexOf("nnc");
		}
		//xxnnhxx→nhxxに変換
		int nnhIndex = stb.toString().indexOf("nnh");
		while(nnhIndex != -1) {
			String strFir = stb.toString().substring(0, nnhIndex);
			String strLas = stb.toString().substring(nnhIndex + 3);
			stb = new StringBuffer(strFir).append("nh").append(strLas);
			nnhIndex = stb.toString().indexOf("nnh");
		}
		//xxnnfxx→nfxxに変換
		int nnfIndex = stb.toString().indexOf("nnf");
		while(nnfIndex != -1) {
			String strFir = stb.toString().substring(0, nnfIndex);
			String strLas = stb.toString().substring(nnfIndex + 3);
			stb = new StringBuffer(strFir).append("nf").append(strLas);
			nnfIndex = stb.toString().indexOf("nnf");
		}
		//xxnnmxx→nmxxに変換
		int nnmIndex = stb.toString().indexOf("nnm");
		while(nnmIndex != -1) {
			String strFir = stb.toString().substring(0, nnmIndex);
			String strLas = stb.toString().substring(nnmIndex + 3);
			stb = new StringBuffer(strFir).append("nm").append(strLas);
			nnmIndex = stb.toString().indexOf("nnm");
		}
		//xxnnrxx→nrxxに変換
		int nnrIndex = stb.toString().indexOf("nnr");
		while(nnrIndex != -1) {
			String strFir = stb.toString().substring(0, nnrIndex);
			String strLas = stb.toString().substring(nnrIndex + 3);
			stb = new StringBuffer(strFir).append("nr").append(strLas);
			nnrIndex = stb.toString().indexOf("nnr");
		}
		//xxnnwxx→nwxxに変換
		int nnwIndex = stb.toString().indexOf("nnw");
		// Example: "nnwo" becomes "nwo" here, and the later "nwo" pass turns it into "n wo".
		while(nnwIndex != -1) {
			String strFir = stb.toString().substring(0, nnwIndex);
			String strLas = stb.toString().substring(nnwIndex + 3);
			stb = new StringBuffer(strFir).append("nw").append(strLas);
			nnwIndex = stb.toString().indexOf("nnw");
		}
		//xxnngxx→ngxxに変換
		int nngIndex = stb.toString().indexOf("nng");
		while(nngIndex != -1) {
			String strFir = stb.toString().substring(0, nngIndex);
			String strLas = stb.toString().substring(nngIndex + 3);
			stb = new StringBuffer(strFir).append("ng").append(strLas);
			nngIndex = stb.toString().indexOf("nng");
		}
		//xxnnjxx→njxxに変換
		int nnjIndex = stb.toString().indexOf("nnj");
		while(nnjIndex != -1) {
			String strFir = stb.toString().substring(0, nnjIndex);
			String strLas = stb.toString().substring(nnjIndex + 3);
			stb = new StringBuffer(strFir).append("nj").append(strLas);
			nnjIndex = stb.toString().indexOf("nnj");
		}
		//xxnnzxx→nzxxに変換
		int nnzIndex = stb.toString().indexOf("nnz");
		while(nnzIndex != -1) {
			String strFir = stb.toString().substring(0, nnzIndex);
			String strLas = stb.toString().substring(nnzIndex + 3);
			stb = new StringBuffer(strFir).append("nz").append(strLas);
			nnzIndex = stb.toString().indexOf("nnz");
		}
		//xxnndxx→ndxxに変換
		int nndIndex = stb.toString().indexOf("nnd");
		while(nndIndex != -1) {
			String strFir = stb.toString().substring(0, nndIndex);
			String strLas = stb.toString().substring(nndIndex + 3);
			stb = new StringBuffer(strFir).append("nd").append(strLas);
			nndIndex = stb.toString().indexOf("nnd");
		}
		//xxnnbxx→nbxxに変換
		int nnbIndex = stb.toString().indexOf("nnb");
		while(nnbIndex != -1) {
			String strFir = stb.toString().substring(0, nnbIndex);
			String strLas = stb.toString().substring(nnbIndex + 3);
			stb = new StringBuffer(strFir).append("nb").append(strLas);
			nnbIndex = stb.toString().indexOf("nnb");
		}
		//xxnnpxx→npxxに変換
		int nnpIndex = stb.toString().indexOf("nnp");
		while(nnpIndex != -1) {
			String strFir = stb.toString().substring(0, nnpIndex);
			String strLas = stb.toString().substring(nnpIndex + 3);
			stb = new StringBuffer(strFir).append("np").append(strLas);
			nnpIndex = stb.toString().indexOf("nnp");
		}

		//xxawoxx→a woxxに変換
		int awoIndex = stb.toString().indexOf("awo");
		// Passes from here to "nwo" insert a space before "wo" only when a vowel or n comes right
		// before it; after any other letter "wo" is left joined.
		while(awoIndex != -1) {
			String strFir = stb.toString().substring(0, awoIndex);
			String strLas = stb.toString().substring(awoIndex + 3);
			stb = new StringBuffer(strFir).append("a wo").append(strLas);
			awoIndex = stb.toString().indexOf("awo");
		}
		//xxiwoxx→i woxxに変換
		int iwoIndex = stb.toString().indexOf("iwo");
		while(iwoIndex != -1) {
			String strFir = stb.toString().substring(0, iwoIndex);
			String strLas = stb.toString().substring(iwoIndex + 3);
			stb = new StringBuffer(strFir).append("i wo").append(strLas);
			iwoIndex = stb.toString().indexOf("iwo");
		}
		//xxuwoxx→u woxxに変換
		int uwoIndex = stb.toString().indexOf("uwo");
		while(uwoIndex != -1) {
			String strFir = stb.toString().substring(0, uwoIndex);
			String strLas = stb.toString().substring(uwoIndex + 3);
			stb = new StringBuffer(strFir).append("u wo").append(strLas);
			uwoIndex = stb.toString().indexOf("uwo");
		}
		//xxewoxx→e woxxに変換
		int ewoIndex = stb.toString().indexOf("ewo");
		while(ewoIndex != -1) {
			String strFir = stb.toString().substring(0, ewoIndex);
			String strLas = stb.toString().substring(ewoIndex + 3);
			stb = new StringBuffer(strFir).append("e wo").append(strLas);
			ewoIndex = stb.toString().indexOf("ewo");
		}
		//xxowoxx→o woxxに変換
		int owoIndex = stb.toString().indexOf("owo");
		while(owoIndex != -1) {
			String strFir = stb.toString().substring(0, owoIndex);
			String strLas = stb.toString().substring(owoIndex + 3);
			stb = new StringBuffer(strFir).append("o wo").append(strLas);
			owoIndex = stb.toString().indexOf("owo");
		}
		//xxnwoxx→n woxxに変換
		int nwoIndex = stb.toString().indexOf("nwo");
		while(nwoIndex != -1) {
			String strFir = stb.toString().substring(0, nwoIndex);
			String strLas = stb.toString().substring(nwoIndex + 3);
			stb = new StringBuffer(strFir).append("n wo").append(strLas);
			nwoIndex = stb.toString().indexOf("nwo");
		}
		//xxnn xx→n xxに変換
		int nnSpIndex = stb.toString().indexOf("nn ");
		// Collapses a doubled n that is followed by a space, whether it came from the input or
		// from an earlier pass.
		while(nnSpIndex != -1) {
			String strFir = stb.toString().substring(0, nnSpIndex);
			String strLas = stb.toString().substring(nnSpIndex + 3);
			stb = new StringBuffer(strFir).append("n ").append(strLas);
			nnSpIndex = stb.toString().indexOf("nn ");
		}

		//xxtyxx→chxx
	    int tyIndex = stb.toString().indexOf("ty");
		// Runs after the "tty" pass, so any "ty" still present was not part of a double t; for
		// example "tya" becomes "cha".
		while(tyIndex != -1) {
			String strFir = stb.toString().substring(0, tyIndex);
			String strLas = stb.toString().substring(tyIndex + 2);
			stb = new StringBuffer(strFir).append("ch").append(strLas);
			tyIndex = stb.toString().indexOf("ty");
		}
		
		//xxzzixx→jjixxに変換
	    int zziIndex = stb.toString().indexOf("zzi");
		// Must run before the "zi" pass, otherwise "zzi" would become "zji".
		while(zziIndex != -1) {
			String strFir = stb.toString().substring(0, zziIndex);
			String strLas = stb.toString().substring(zziIndex + 3);
			stb = new StringBuffer(strFir).append("jji").append(strLas);
			zziIndex = stb.toString().indexOf("zzi");
		}

		//xxzi→jixxに変換
	    int ziIndex = stb.toString().indexOf("zi");
		// Runs after "zzi", so the "jji" produced there no longer contains "zi".
		while(ziIndex != -1) {
			String strFir = stb.toString().substring(0, ziIndex);
			String strLas = stb.toString().substring(ziIndex + 2);
			stb = new StringBuffer(strFir).append("ji").append(strLas);
			ziIndex = stb.toString().indexOf("zi");
		}
		
		//行末nn→n
		if(stb.toString().endsWith("nn") == true){
			// Keeps everything except the last two characters, then appends a single n.
			String strFir = stb.toString().substring(0, stb.toString().length()-2);
			stb = new StringBuffer(strFir).append("n");
		}
	}
	}
