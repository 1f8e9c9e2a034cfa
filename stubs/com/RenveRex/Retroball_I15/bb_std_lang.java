package com.RenveRex.Retroball_I15;

import java.util.regex.Pattern;

// Stand-in for the Monkey runtime's language support.
class bb_std_lang{
	static final float D2R=0.017453292f;
	// Thrown by error(); the launcher ends the program, showing the message if it has one.
	static final class Stop extends RuntimeException{
		Stop(String t_message){
			super(t_message);
		}
	}
	static int print(String t_text){
		System.out.println(t_text);
		return 0;
	}
	static int error(String t_message){
		throw new Stop(t_message);
	}
	static int length(Object[] t_array){
		return t_array.length;
	}
	// Splits on the exact separator, keeping empty fields.
	static String[] split(String t_text,String t_separator){
		return t_text.split(Pattern.quote(t_separator),-1);
	}
	// A negative start counts from the end.
	static String slice(String t_text,int t_from){
		if(t_from<0){
			t_from=Math.max(0,t_text.length()+t_from);
		}
		return t_text.substring(Math.min(t_from,t_text.length()));
	}
}
