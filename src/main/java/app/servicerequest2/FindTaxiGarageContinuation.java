/*
 * Continuation that resumes findGarage after it suspends at either of the two suspension lines its
 * annotation lists. The two long fields and savedFinder give that method storage on this object.
 */
package app.servicerequest2;

import coroutinejvm.ContinuationImpl;
import coroutinejvm.DebugMetadata;

import requesterrors.GarageLookupException;
import requesterrors.NoGarageContactException;
import requesterrors.UnexpectedResponseException;
import requesterrors.ServiceUnavailableException;
import requesterrors.NetworkException;

@DebugMetadata(c = "gov.dorlelor.doitt.nyc311.servicerequest.create.AssetFinder", f = "AssetFinder.kt", l = {189, 190}, m = "findTaxiGarage")
public final class FindTaxiGarageContinuation extends ContinuationImpl {

    public long savedLongOne;
    public long savedLongTwo;
    public final AssetFinder assetFinder;
    public AssetFinder savedFinder;
    public Object savedResult;
    public int label;

    public FindTaxiGarageContinuation(AssetFinder assetFinder, ContinuationImpl continuation) {
        super(continuation);
        this.assetFinder = assetFinder;
    }

    @Override
    public final Object invokeSuspend(Object result) throws NoGarageContactException, GarageLookupException, UnexpectedResponseException, ServiceUnavailableException, NetworkException {
        this.savedResult = result;
        this.label |= Integer.MIN_VALUE;
        return this.assetFinder.findGarage(null, this);
    }

}
