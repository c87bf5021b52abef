/*
 * Offers one login method, which takes no arguments and returns without doing any work.
 */
package hy.com.jgsdk.fb;

public class FBUtil {
    public void login()
    {
    }
}
