// Stand-in for JPush (not served; push needs the maker's servers, so no message ever comes): called members only, written from the app's callers.
package cn.jpush.android.api;

/** Only a type in the receiver's callbacks: the app reads nothing of it. */
public class JPushMessage {
}
