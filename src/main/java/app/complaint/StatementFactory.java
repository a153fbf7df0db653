/*
 * Abstract lookup of ComplaintDetails by integer id or string key.
 */
package app.complaint;

public abstract class StatementFactory {

    public abstract ComplaintDetails statementById(int id);

    public abstract ComplaintDetails statementByKey(String key);

}
