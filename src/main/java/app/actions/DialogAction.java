package app.actions;

import app.account.action.AccountAction;
import app.mvi.Intent;

import java.util.function.Supplier;

/**
 * The event of an account settings dialog's button: 8 discard the changes, 9 allow image access,
 * 10 sign out, 11 delete the account, 12 sign out on all devices, 13 sign out and clear the data.
 */
public final class DialogAction implements Supplier<Object> {
    public final int index;

    public DialogAction(int index) {
        this.index = index;
    }

    @Override
    public Object get() {
        switch (index) {
            case 8:
                return new Intent(AccountAction.DISCARD_CONFIRMED, null);
            case 9:
                return new Intent(AccountAction.IMAGE_ACCESS_CONFIRMED, null);
            case 10:
                return new Intent(AccountAction.LOGOUT_CONFIRMED, null);
            case 11:
                return new Intent(AccountAction.DELETE_CONFIRMED, null);
            case 12:
                return new Intent(AccountAction.LOGOUT_ALL_DEVICES, null);
            default:
                return new Intent(AccountAction.LOGOUT_CLEAR_DATA, null);
        }
    }
}
