/*
 * A plain stand-in for the sign-in service's popup flow model, which DGPopupFlowActivity reads
 * from its intent and hands to its screen (see login.StandInScreenFragment).
 */
package popupmodel;

import java.io.Serializable;

public class PopupFlow implements Serializable {

    private static final long serialVersionUID = 1L;
}
