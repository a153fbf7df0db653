/*
 * Abstract service-side base that passes null to the BinderStub constructor.
 */
package app.integrity;

public abstract class BaseIntegrityService extends BinderStub implements IntegrityService {
    protected BaseIntegrityService() {
        super(null);
    }

    public static final int NO_FLAGS = 0;
}
