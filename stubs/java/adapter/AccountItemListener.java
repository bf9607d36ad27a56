/*
 * A plain stand-in for the sign-in service's account list listener: told the account (an Account)
 * and its position.
 */
package adapter;

public interface AccountItemListener {

    void onItemClick(Object item, int position);
}
