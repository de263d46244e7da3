package app.profile;

/** The company's registration settings. */
public class CompanySettings {
    public boolean requiredDocumentsOptional;
}
