package app.profile;

import app.model.RequiredDocument;

import java.util.List;

/** The driver's profile: plan and documents asked for. */
public class DriverProfile {
    public DriverPlanType planType;
    public List<RequiredDocument> documents;
}
