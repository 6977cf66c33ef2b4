/*
 * Static form input checks. The check methods return an empty string when the value passes and a
 * prompt otherwise; the helpers test emptiness, digits and Chinese characters, strip whitespace
 * and URL-encode text.
 */
package com.base.library.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Validator
{
    private static final Pattern EMAIL_PATTERN = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");

    public Validator()
    {
    }

    /**
     * Whitespace-only text counts as empty because the object's string form is trimmed.
     */
    public static boolean isEmpty(Object obj)
    {
        return obj == null || obj.toString().trim().length() == 0;
    }
    
    /**
     * 判断字符串中是否包含中文
     * 
     * @param str
     *            待校验字符串
     * @return 是否包含中文
     * @warn 不能校验是否为中文标点符号
     */
    public static boolean hasChinese(String str) {
        Pattern pat = Pattern.compile("[\\u4E00-\\u9FA5\\uF900-\\uFA2D]");
        Matcher mat = pat.matcher(str);
        return mat.find();
    }
    
    /**
     * 去除空白字符
     */
   public static String removeSpaces(String str){
    	// Blank input gives an empty string. Otherwise all whitespace is removed, so " a b\n"
    	// becomes "ab".
    	if(isEmpty(str))return "";
    	Pattern pat = Pattern.compile("\\s*|\t|\r|\n");
    	Matcher  mat = pat.matcher(str);
    	return mat.replaceAll("");
    }
   
   /**
    * Returns null for null input or if UTF-8 encoding fails.
    */
   public static String urlEncode(String url) {
       String urlEn = null;
       if (url != null) {
           try {
               urlEn = URLEncoder.encode(url, "UTF-8");
           } catch (UnsupportedEncodingException e) {
           }
       }
       return urlEn;
   }
    
    /**
     * Checks in order: blank once spaces are removed, then fewer than 11 characters, then an
     * 11-digit pattern starting 13, 14, 15 (but not 154), 17 or 18. Spaces count toward the length
     * and make the pattern fail.
     */
    public static String checkPhone(String val) {
		if (isEmpty(val.replace(" ", ""))) {
			return "请输入手机号码！";
		}else if(val.length()<11){
			return "请输入11位手机号码！";
		}else{
			String phone = "^((14[0-9])|(17[0-9])|(13[0-9])|(15[^4,\\D])|(18[0-9]))\\d{8}$";
			Pattern pat = Pattern.compile(phone);
			Matcher mat = pat.matcher(val);
			if (!mat.matches()) {
				return "请输入正确的手机号码！";
			}
		}
		return "";
	}

	public static String checkCode(String val) {
		String message = "";
		if (Validator.isEmpty(val)) {
			message = "请输入验证码！";
		} else if (val.length() != 4 || !isDigits(val)) {
			message = "验证码请输入4位有效数字！";
		}
		return message;
	}
	
	 /**
     * 判断字符串去除空格后是否全为数字
     * 
     * @param str
     *            待校验字符串
     */
    public static boolean isDigits(String str) {
        boolean isDigit = true;
        // Spaces are removed first, and an empty result returns true.
        str=str.replace(" ", "");
        for (int i = 0; i < str.length(); i++) {
            if (Character.isDigit(str.charAt(i))) {
                isDigit = true;
            } else {
                isDigit = false;
                break;
            }
        }
        return isDigit;
    }

}
