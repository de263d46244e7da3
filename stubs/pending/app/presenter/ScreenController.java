/* PENDING compile stand-in for src/main/java/app/presenter/ScreenController.java, owned by H5.
 * Holds what app/wallet/ViewFactory.java (case 10) touches: commonTexts().summaryFor and
 * services.numberFormatter(). */
package app.presenter;

import commontexts.CommonTexts;

import core.ServiceLocator;

public final class ScreenController {
    public ServiceLocator services;
    public CommonTexts texts;

    public ScreenController(Object context, int type) {
    }

    public CommonTexts commonTexts() {
        return texts;
    }
}
