/*
 * Holds the three Double parameters of the "Sales commissions" decision and lets the rules engine
 * read and write them by name. Every name lookup goes through switchIndex, which maps a name to a
 * slot index, and get and put then dispatch on that index. Unknown names are passed to the
 * inherited wrongRulesetParameter. A static signature declares all three parameters as INOUT
 * Doubles, and reset nulls every field and re-enables updates between runs.
 */
package decisions.compensation.commissions.salescommissions.sales_commissions.generated.Sales$0020commissions;

public class EngineData extends com.ibm.rules.engine.runtime.impl.AbstractEngineData
{
    /**
     * Built once when the class loads and shared; SEQEngineDefinition.getSignature returns this
     * same instance.
     */
    public static final com.ibm.rules.engine.runtime.EngineSignature __signature = initSignature();

    @Override public com.ibm.rules.engine.runtime.EngineSignature getSignature()
    {
        return __signature;
    }

    /*Parameters*/

    public java.lang.Double salesCommissions = null;
    public java.lang.Double commisionsOnTransactions = null;
    public java.lang.Double incentives = null;

    //API

    public EngineData(com.ibm.decision.run.RunContext runContext, com.ibm.rules.engine.service.EngineServices engineServices) { super(runContext, engineServices); }

    /**
     * Delegates with a null run context, so the data is not tied to any run.
     */
    public EngineData(com.ibm.rules.engine.service.EngineServices engineServices) { this((com.ibm.decision.run.RunContext)null, engineServices); }


    protected static int switchIndex(final java.lang.String name)
    {
        // A null name maps to hash -1, which no case matches, so the result is -1. A matching hash
        // alone is not enough: each case re-checks the exact string with equals, so a different
        // name with a colliding hash still gets -1.
        switch (name != null ? name.hashCode() : -1){
            // Slot numbering is commisionsOnTransactions 0, incentives 1 and salesCommissions 2;
            // get and put rely on these same numbers.
            case -1262874520:
                return !"incentives".equals(name) ? -1 : 1;
            case 987069141:
                return !"commisionsOnTransactions".equals(name) ? -1 : 0;
            case -173957060:
                return !"salesCommissions".equals(name) ? -1 : 2;
            default:
                return -1;
        }
    }

    @Override
    public Object get(final java.lang.String name)
    {
        Object result;
        switch (switchIndex(name)){
            case 1:
                result = incentives;
                break;
            case 0:
                result = commisionsOnTransactions;
                break;
            case 2:
                result = salesCommissions;
                break;
            default:
                // For any name outside the three slots, the result is whatever the inherited
                // wrongRulesetParameter returns.
                result = wrongRulesetParameter(name);
        }
        return result;
    }

    public java.util.ArrayList<java.lang.String> getAllVars()
    {
        // The initial capacity of 3 matches the three names that getAllVars2 adds.
        final java.util.ArrayList<java.lang.String> all = new java.util.ArrayList<java.lang.String>(3);
        getAllVars2(all);
        return all;
    }

    /**
     * Adds salesCommissions first, which is a different order from the slot numbering and from the
     * signature.
     */
    protected static void getAllVars2(final java.util.ArrayList<java.lang.String> all)
    {
        all.add("salesCommissions");
        all.add("commisionsOnTransactions");
        all.add("incentives");
    }

    @Override
    public void update() {}

    @Override
    public void reset()
    {
        incentives = (java.lang.Double)null;
        commisionsOnTransactions = (java.lang.Double)null;
        salesCommissions = (java.lang.Double)null;
        // Sets the inherited allowUpdate flag back to true after all three values are cleared.
        super.allowUpdate = true;
    }

    @Override
    public void put(final java.lang.String name, final Object value)
    {
        final int switchIdx = switchIndex(name);
        switch (switchIdx){
            case 1:
                // The cast accepts null, which clears the field. A non-Double value throws
                // ClassCastException.
                incentives = (java.lang.Double)value;
                break;
            case 0:
                commisionsOnTransactions = (java.lang.Double)value;
                break;
            case 2:
                salesCommissions = (java.lang.Double)value;
                break;
            default:
                // For an unknown name no field changes, and the return value is ignored.
                wrongRulesetParameter(name);
        }
    }

    private static com.ibm.rules.engine.runtime.EngineSignature initSignature()
    {
        // Lists the parameters alphabetically, each one INOUT with the same trailing arguments
        // null, null and 0.
        return new com.ibm.rules.engine.runtime.impl.EngineSignatureImpl(new com.ibm.rules.engine.runtime.EngineSignature.Parameter[]{
            new com.ibm.rules.engine.runtime.impl.EngineSignatureImpl.ParameterImpl("commisionsOnTransactions", "java.lang.Double", com.ibm.rules.engine.runtime.InoutModifier.INOUT , null, null, 0)
            ,new com.ibm.rules.engine.runtime.impl.EngineSignatureImpl.ParameterImpl("incentives", "java.lang.Double", com.ibm.rules.engine.runtime.InoutModifier.INOUT , null, null, 0)
            ,new com.ibm.rules.engine.runtime.impl.EngineSignatureImpl.ParameterImpl("salesCommissions", "java.lang.Double", com.ibm.rules.engine.runtime.InoutModifier.INOUT , null, null, 0)
        });
    }

}
