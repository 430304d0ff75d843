/*
 * Loads one lesson of the current book by reading one data file with one shared reader.
 * LyricParser.load gets the reader first, then the rest is read in order as numbered text, notes
 * and multiple-choice questions, each line decrypted before it is checked. A line that decrypts to
 * "*" ends the text and notes sections, so each stage starts where the previous one stopped. The
 * first constructor builds paths from AppState.resDir and passes each file to
 * FileUtils.copyIfAbsent with a path under resDirAlt; the second reads from a given folder. All
 * parsing happens in the constructor.
 */
package com.hj.nce1.lesson;

import com.hj.nce1.core.AppState;
import com.hj.nce1.core.BomAwareReader;
import com.hj.nce1.core.DesCipher;
import com.hj.nce1.core.FileUtils;
import com.hj.nce1.core.LyricParser;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.LinkedList;
import java.util.Vector;

public final class Lesson{
	
	private String          lessonName ;
	private String          mp3Path ;
	private String          lrcPath ;
	private StringBuilder   numberedText;
	private StringBuilder   notes       ;
	private LyricParser     parser      ;
	/**
	 * Holds the same object as parser.lines, not a copy taken at load time.
	 */
	public  Vector          lines       ;
	private LinkedList      questions   ;
	
	/**
	 *加载课文数据
	 */
	public Lesson(String lesson) throws IOException 
	{
		lessonName = lesson ;
		
		String fromFile ;
		String toFile   ;

		//MP3文件(音频)
		mp3Path  = AppState.resDir +"/"+ AppState.bookType.name()+"/"+ lesson +".mp3" ;
		fromFile = mp3Path         ;
		// Same book folder and file name as fromFile, under AppState.resDirAlt instead of resDir.
		toFile   = AppState.resDirAlt+"/"+ AppState.bookType.name() +"/"+ lesson + ".mp3" ;

		FileUtils.copyIfAbsent(
			fromFile,
			toFile
		) ;
		
		//LRC文件(字幕)
		lrcPath  = AppState.resDir+"/"+ AppState.bookType.name()+"/"+ lesson +".lrc" ;
		fromFile = lrcPath  ;
		toFile   = AppState.resDirAlt+"/"+ AppState.bookType.name() +"/"+ lesson + ".lrc" ;

		FileUtils.copyIfAbsent(
			fromFile,
			toFile
		) ;
		
		//DAT文件(文本数据)
		numberedText = new StringBuilder("") ;
		notes        = new StringBuilder("") ;
		parser       = new LyricParser() ;
		questions    = new LinkedList();
		
		fromFile = AppState.resDir + "/" +AppState.bookType.name()+"/"+ lesson +".dat" ;
		toFile   = AppState.resDirAlt+"/"+ AppState.bookType.name() +"/"+ lesson + ".dat" ;

		FileUtils.copyIfAbsent(
			fromFile,
			toFile
		) ;
		
		// The data file is opened at its resDir path, not at the resDirAlt path just passed to
		// copyIfAbsent.
		BufferedReader tmpBuffer   = new BufferedReader(new BomAwareReader(new FileInputStream(fromFile), "UTF-8"), 8*1024) ;
		
		// The parser reads from this reader first; the loops below read only what it leaves
		// unread.
		parser.load(tmpBuffer) ; //课文段落
		this.lines = parser.lines ;
		
		int lineNumber   = 1    ;

		String eachLine  = "" ;
		// Non-blank lines alternate, starting with a numbered line, so lines A, B, C give "1. A",
		// "B", "2. C".
		boolean isLatine = true ;

		//1.带编号的课文
		while((eachLine=tmpBuffer.readLine())!=null){
			eachLine = DesCipher.decrypt(eachLine, AppState.decryptKey) ;
			
			// The section marker is compared after decryption, so it must be "*" in the decrypted
			// text.
			if(eachLine.equals("*")){
				break ;
			}
			
			// Blank lines are skipped before the toggle, so they do not shift the numbering.
			if(eachLine.trim().equals("")){
				continue ;
			}
			
			if(isLatine){
				numberedText.append("\n"+lineNumber+". "+eachLine+"\n") ;
				lineNumber++ ;
			}
			else{
				numberedText.append("\n"+eachLine+"\n") ;
			}
			
			isLatine = !isLatine ;

		} //eof reading text

		//2.课文注释
		while((eachLine=tmpBuffer.readLine())!=null){
			eachLine = DesCipher.decrypt(eachLine, AppState.decryptKey) ;
			
			if(eachLine.equals("*")){
				break ;
			}
			
			// Notes keep blank lines, unlike the numbered text.
			notes.append(eachLine+"\n") ;

		} //eof reading notes
		
		//3.加载选材题
		String[]  optionsTemp        ;
		int      posAnswer           ;
		Question question            ;

		while((eachLine=tmpBuffer.readLine())!=null){
			eachLine     = DesCipher.decrypt(eachLine, AppState.decryptKey) ;
			
			// A question header must start with "@" and be at least six characters long; any other
			// line between questions is skipped.
			if (eachLine.length()<=5 || !eachLine.startsWith("@")) {
				continue ;
			}

			question = new Question(eachLine.substring(1)) ;
			
			// Each header is followed by three lines in fixed order: options split on "|", the
			// 1-based answer number, and the explanation.
			eachLine      = tmpBuffer.readLine() ;
			eachLine      = DesCipher.decrypt(eachLine, AppState.decryptKey) ;
			optionsTemp   = eachLine.split("\\|") ; //the options for the question

			eachLine      = tmpBuffer.readLine() ;
			eachLine      = DesCipher.decrypt(eachLine, AppState.decryptKey) ;
			// A line that is not a number makes parseInt throw NumberFormatException out of the
			// constructor.
			posAnswer     = Integer.parseInt(eachLine.trim()) ; //the correct one

			// Picks a random slot in [0, option count) where the correct answer will go.
			int posRandom = (int)(Math.random()*optionsTemp.length) ;
			int posO      = 0   ;

			question.setOptionCount(optionsTemp.length) ;

			question.options[posRandom] = optionsTemp[posAnswer-1] ;

			// Fills the other slots with the remaining options in file order, skipping the answer.
			// Example: options A|B|C, answer 2, random slot 0 gives B, A, C with correctIndex 0.
			for (int i=0; i<optionsTemp.length; i++) {
				if (i==posRandom) {
					continue ;
				}

				// Jumps past the answer, since it already sits in the random slot.
				if (posO==posAnswer-1) {
					posO++ ;
				}

				question.options[i]=optionsTemp[posO] ;
				posO++ ;
			}

			question.correctIndex = posRandom ;

			//the explanation
			eachLine             = tmpBuffer.readLine() ;
			eachLine             = DesCipher.decrypt(eachLine, AppState.decryptKey) ;
			question.explanation = eachLine ;

			questions.add(question) ;
		} //eof reading questions

		tmpBuffer.close() ;
	}
	
	/**从指定目录加载课文*/
	public Lesson(String lesson,String srcPath) throws IOException 
	{
		// Reads the same file layout as the first constructor, but from srcPath and with no
		// copying.
		lessonName = lesson ;
		
		//MP3文件(音频)
		mp3Path  = srcPath +"/"+ AppState.bookType.name()+"/"+ lesson +".mp3" ;
		lrcPath  = srcPath +"/"+ AppState.bookType.name()+"/"+ lesson +".lrc" ;
		String datPath = srcPath +"/"+ AppState.bookType.name()+"/"+ lesson +".dat" ;
		
		numberedText = new StringBuilder("") ;
		notes        = new StringBuilder("") ;
		parser       = new LyricParser() ;
		questions    = new LinkedList();
		
		//DAT文件(文本数据)
		BufferedReader tmpBuffer   = new BufferedReader(new BomAwareReader(new FileInputStream(datPath), "UTF-8"), 8*1024) ;
		
		parser.load(tmpBuffer) ; //课文段落
		this.lines = parser.lines ;
		
		int lineNumber   = 1    ;

		String eachLine  = "" ;
		boolean isLatine = true ;

		//1.带编号的课文
		while((eachLine=tmpBuffer.readLine())!=null){
			eachLine = DesCipher.decrypt(eachLine, AppState.decryptKey) ;
			
			if(eachLine.equals("*")){
				break ;
			}
			
			if(eachLine.trim().equals("")){
				continue ;
			}
			
			if(isLatine){
				numberedText.append("\n"+lineNumber+". "+eachLine+"\n") ;
				lineNumber++ ;
			}
			else{
				numberedText.append("\n"+eachLine+"\n") ;
			}
			
			isLatine = !isLatine ;

		} //eof reading text

		//2.课文注释
		while((eachLine=tmpBuffer.readLine())!=null){
			eachLine = DesCipher.decrypt(eachLine, AppState.decryptKey) ;
			
			if(eachLine.equals("*")){
				break ;
			}
			
			notes.append(eachLine+"\n") ;

		} //eof reading notes
		
		//3.加载选材题
		String[]  optionsTemp        ;
		int      posAnswer           ;
		Question question            ;

		while((eachLine=tmpBuffer.readLine())!=null){
			eachLine     = DesCipher.decrypt(eachLine, AppState.decryptKey) ;
			
			if (eachLine.length()<=5 || !eachLine.startsWith("@")) {
				continue ;
			}

			question = new Question(eachLine.substring(1)) ;
			
			eachLine      = tmpBuffer.readLine() ;
			eachLine      = DesCipher.decrypt(eachLine, AppState.decryptKey) ;
			optionsTemp   = eachLine.split("\\|") ; //the options for the question

			eachLine      = tmpBuffer.readLine() ;
			eachLine      = DesCipher.decrypt(eachLine, AppState.decryptKey) ;
			posAnswer     = Integer.parseInt(eachLine.trim()) ; //the correct one

			int posRandom = (int)(Math.random()*optionsTemp.length) ;
			int posO      = 0   ;

			question.setOptionCount(optionsTemp.length) ;

			question.options[posRandom] = optionsTemp[posAnswer-1] ;

			for (int i=0; i<optionsTemp.length; i++) {
				if (i==posRandom) {
					continue ;
				}

				if (posO==posAnswer-1) {
					posO++ ;
				}

				question.options[i]=optionsTemp[posO] ;
				posO++ ;
			}

			question.correctIndex = posRandom ;

			//the explanation
			eachLine             = tmpBuffer.readLine() ;
			eachLine             = DesCipher.decrypt(eachLine, AppState.decryptKey) ;
			question.explanation = eachLine ;

			questions.add(question) ;
		} //eof reading questions

		tmpBuffer.close() ;
	}
	
	public final String getMp3Path() 
	{
		return mp3Path ;
	}

	/**
	 * Returns a new String each call; later calls see the same text.
	 */
	public final String getNumberedText() 
	{
		return numberedText.toString() ;
	}

	public final String getNotes() 
	{
		return notes.toString() ;
	}

	/**
	 * Returns the live list, so changes by a caller affect this lesson.
	 */
	public final LinkedList getQuestions() 
	{
		return questions ;
	}
	
}
