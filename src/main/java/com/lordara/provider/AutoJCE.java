/*
 * Converts a crypto object, such as a key spec, into its counterpart class in a cryptox spec
 * package using reflection. An object whose package name already contains "cryptox" is returned
 * unchanged. Otherwise, toJCEX builds the target class name from the object's simple class name
 * and calls that class's constructor that takes the source type. On any failure it prints
 * diagnostics and returns null. Most of that output depends on the provider's isPrint flag.
 */
package com.lordara.provider;

import java.lang.reflect.Constructor;

import com.lordara.provider.crypto.LordaraProvider;

public class AutoJCE {

	public AutoJCE() {
	}
	
	/**
	 * Matches by substring, so any package name containing "cryptox" anywhere counts.
	 */
	public static boolean isJCEX(Object o) {
		return (o.getClass().getPackage().getName().indexOf("cryptox")>=0);
	}
	
	public static Object toJCEX(Object o) {
		if (o==null) return null;
		
		String pkg = null;
		try { pkg = o.getClass().getPackage().getName(); } catch (Exception ee) { }
		if ( pkg==null ) {
			try { pkg = o.getClass().toString(); } catch (Exception ee) { }
		}
		
		if ( pkg==null ) {
			if (LordaraProvider.isPrint) {
				System.out.println("JCE ?\ubfc9?\uaf4c JCEX \u6fe1? \u8e42??\uc19a?\ub8c4\u4ee5? ?\uc0a4\u745c? \u8adb\uc496\uae6e!");
				
				try { if (LordaraProvider.isPrint) System.out.println("o = " + o.toString()); } catch (Exception ee) { }
				
				
				try { if (LordaraProvider.isPrint) System.out.println("o.getClass() = " + o.getClass().toString()); } catch (Exception ee) { }
				
				try { if (LordaraProvider.isPrint) System.out.println("o.getClass().getName = " + o.getClass().getName()); } catch (Exception ee) { }
				
				try { if (LordaraProvider.isPrint) System.out.println("o.getClass().getPackage() = " + o.getClass().getPackage().toString()); } catch (Exception ee) { }

				try { if (LordaraProvider.isPrint) System.out.println("o.getClass().getPackage().getName() = " + o.getClass().getPackage().getName()); } catch (Exception ee) { }
				
			}
			return null;
		}
		
		if( pkg.indexOf("cryptox")>=0 ) {	// JCEX 전용 클래스!
			return o;
		} else {
			// The target class name is the source class name without its package,
			// appended to the cryptox spec package.
			String srcname0 = o.getClass().getName();
			// Example: javax.crypto.spec.SecretKeySpec maps to
			// com.lordara.cryptox.spec.SecretKeySpec.
			String xclassname0 = "com.lordara.cryptox.spec." + srcname0.substring(srcname0.lastIndexOf('.') + 1);
			Class cl = null;
			Class cl2 = null;
			try {
				cl = Class.forName (xclassname0);
				
				cl2 = Class.forName( o.getClass().getName() );
				// getDeclaredConstructor needs an exact parameter-type match. A constructor
				// declared only for a supertype or interface of the source class is not found.
				Constructor con = cl.getDeclaredConstructor(cl2);
				Object oo = con.newInstance(o);
				return oo;
			} catch (ClassNotFoundException e) {
				if (LordaraProvider.isPrint) System.out.println("JCEX Error : Initech JCEX \u5a9b? \u8b70\ub301\uc631?\ube2f\uf9de? ?\ube21?\ub4bf?\ub572?\ub58e. com.initech.cryptox \u5a9b? \u8b70\ub301\uc631?\ube2f?\ub497\uf9de? \u8b70\uacd7\uad97?\ube2f?\ub597?\ub586?\uc0a4.");
				// Each catch prints the exception even when isPrint is false, then falls through
				// to return null.
				System.out.println(e);
			} catch (NoSuchMethodException e) {
				if (LordaraProvider.isPrint) System.out.println("JCEX Error : Initech JCEX ?\ubfc9 JCE \u6fe1? \u8e42??\uc19a?\ube2f?\ub497 \u7337\u2466\ub59e?\uc520 ?\ubfbe?\ub4bf?\ub572?\ub58e. com.initech.cryptox \u8e30\uafa9\uc7fe?\uc4e3 \u8b70\uacd7\uad97?\ube2f?\ub597?\ub586?\uc0a4.");
				System.out.println(e);
			} catch (Exception e) {
				if (LordaraProvider.isPrint) System.out.println("JCEX Error : JCE ?\uaca2?\uc612?\ub4aa\u745c? JCEX ?\uaca2?\uc612?\ub4aa\u6fe1? \u8e42??\uc19a?\ube2f?\ub497 ?\ub8c4\u4ee5? ?\uc0a4\u745c\uc10d? \u8adb\uc496\uae6e?\ubefd?\ub4bf?\ub572?\ub58e.");
				System.out.println(e);
			}
			return null;
		}
	}
	
}
