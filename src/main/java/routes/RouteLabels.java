package routes;

import app.common.CommonStrings;
import app.messages.OrderStage;
import app.strings.StringProvider;

import trips.ServiceLevel;

/** Why an order in this stage can't be changed, as the error dialog tells it. */
public final class RouteLabels {
    private RouteLabels() {
    }

    public static String describe(OrderStage stage, ServiceLevel level, StringProvider strings, CommonStrings common) {
        return strings.getStageErrorMessage(common.getStageName(stage));
    }
}
