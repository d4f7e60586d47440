/*
 * Computes a tiered commission total into engineData.tieredCommissions by running two rules in a
 * fixed order. The first rule resets the total to 0, and the second walks engineData.tiers and
 * adds each tier's share. execute sets up the working memory, the execution controller and the
 * engine slot in engineData. It then runs callRules once for each tuple the working-memory
 * iterator returns, until the iterator returns null or stop is set. Each rule action is wrapped in
 * ruleExecutionStarted/ruleExecutionEnded and push/popExecutionObject, and it increments
 * ruleCounter, which becomes the fired-rule count in the output.
 */
package decisions.compensation.commissions.tieredcommissions.tiered_commissions.generated.Tiered$0020commissions;

import com.ibm.decision.run.impl.RunContextImpl;
import com.ibm.rules.engine.fastpath.runtime.FastRuleAction;
import com.ibm.rules.engine.fastpath.runtime.RuleInstanceImpl;
import com.ibm.rules.engine.fastpath.runtime.WorkingMemoryIterator;
import com.ibm.rules.engine.ruledef.runtime.Rule;
import com.ibm.rules.engine.ruledef.runtime.impl.StandardWorkingMemory;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineDefinition;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineInput;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineOutput;
import com.ibm.rules.engine.runtime.EngineWithWorkingMemoryInput;
import com.ibm.rules.engine.runtime.RunningEngine;
import com.ibm.rules.engine.runtime.impl.AbstractEngineData;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.engine.service.internal.EngineServiceHandler;
import com.ibm.rules.engine.service.internal.EngineServiceRuntimeException;
import com.ibm.rules.engine.service.internal.EngineServicesImpl;
import com.ibm.rules.engine.util.EngineException;
import com.ibm.rules.generated.decisions.compensation.commissions.tieredcommissions.tiered_commissions.AEHTuple;
import com.ibm.rules.generated.decisions.compensation.commissions.tieredcommissions.tiered_commissions.BoolSupplier;
import com.ibm.rules.generated.decisions.compensation.commissions.tieredcommissions.tiered_commissions.EngineServiceHandlerImpl;
import com.ibm.rules.generated.decisions.compensation.commissions.tieredcommissions.tiered_commissions.aeh;
import com.ibm.rules.runtime.MessageFormatter;

import decisions.compensation.commissions.data.Tier;
import decisions.compensation.commissions.tieredcommissions.tiered_commissions.generated.Tiered$0020commissions.fastpath.AbstractDeciaSeqEngine;
import decisions.compensation.commissions.tieredcommissions.tiered_commissions.generated.Tiered$0020commissions.fastpath.SeqEngineOutputImpl;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SEQEngine extends AbstractDeciaSeqEngine
{
    /**
     * Every message this class logs is written at Level.FINE.
     */
    private static final Logger LOGGER = Logger.getLogger("com.ibm.rules.engine.aeh.Tiered commissions.SEQEngine");

    public SEQEngine(final RuleEngineDefinition definition, final EngineService[] services)
    {
        super(definition, services);
    }

    /**
     * Runs the supplier and returns its result together with any exception it threw, so the caller
     * decides what to do. When p.get() throws, the boolean stays false and the exception is stored
     * in the tuple rather than rethrown. Only soft exceptions, as judged by aeh.hasSoftException,
     * are also logged first.
     */
    public AEHTuple aehEval(final BoolSupplier p)
            throws Exception
    {
        boolean b = false;
        Exception e = null;
        try
        {
            b = p.get();
        }
        catch (final Exception e1)
        {
            if (aeh.hasSoftException(e1))
            {
                exceptionLogger(e1);
            }
            e = e1;
        }
        return new AEHTuple(b, e);
    }

    /**
     * Reports the exception to the engine as handled automatically in a condition, then logs it.
     * When a location exists the log line includes its message; otherwise it uses the fixed text
     * "EXCEPTION HANDLING". Any exception raised while reporting or logging is dropped, so a
     * failure here never reaches the caller.
     */
    private void exceptionLogger(final Exception e1)
    {
        try
        {
            exceptionAutomaticallyHandledInCondition(this,e1);
            if (LOGGER.isLoggable(Level.FINE) && ((getLocation()) != null))
            {
                LOGGER.log(Level.FINE, new StringBuilder().append("AEH_LOG: ").append(e1.toString()).append(": ")
                        .append((getLocation()).getMessage()).toString());
            }
            else
            {
                LOGGER.log(Level.FINE, new StringBuilder().append("AEH_LOG: ").append(e1.toString()).append(": ")
                        .append("EXCEPTION HANDLING").toString());
            }
        }
        catch (final Exception e2)
        {
        }
    }

    /**
     * Same check as aehEval, but it returns only the boolean. A soft exception is logged and
     * becomes false, and any other exception is rethrown to the caller.
     */
    public boolean aehProjF(final BoolSupplier p)
            throws Exception
    {
        try
        {
            return p.get();
        }
        catch (final Exception e)
        {
            if (aeh.hasSoftException(e))
            {
                exceptionLogger(e);
            }
            else
            {
                throw e;
            }
            return false;
        }
    }

    /**
     * Order matters here: compute commissions adds onto tieredCommissions, which initialize sets
     * to 0. Since this runs once per working-memory tuple, each pass starts again from zero, and
     * the total left afterwards is the one from the last pass.
     */
    public void callRules() {
        rule_initialize();
        rule_compute$0020commissions();
    }

    /**
     * Registers this engine with the services before building the handler. An
     * EngineServiceRuntimeException passes through unchanged, and any other failure is wrapped in
     * a new one.
     */
    @Override
    public EngineServiceHandler createServiceHandler(final EngineServicesImpl engineServices)
    {
        try {
            EngineServiceHandlerImpl.initServicesInEngine(engineServices, this);
            return new EngineServiceHandlerImpl(engineServices);
        }
        catch (final EngineServiceRuntimeException e) {
            throw e;
        }
        catch (final Exception e) {
            throw new EngineServiceRuntimeException("Impossible to create engine services: ", e);
        }
    }

    @Override
    public RuleEngineOutput execute(final RuleEngineInput in)
    {
        // priorExecute runs before any engine state is touched, and afterExecute runs only after
        // the output is fully built.
        priorExecute(in);
        // The input must carry a working memory of type StandardWorkingMemory; any other input
        // type fails here with a ClassCastException.
        final StandardWorkingMemory workingMemory = (StandardWorkingMemory) ((EngineWithWorkingMemoryInput) in).getWorkingMemory();
        setWorkingMemory(workingMemory);
        _controller = in.getExecutionController();
        // The contents of each returned tuple are not passed to callRules, whose rules read their
        // inputs from engineData; a null result from next(this) ends the loop.
        final WorkingMemoryIterator workingMemoryIterator = new wmIterImpl_0(in.getData(), workingMemory, 0);
        {
            // engineData.engine points to this engine only for the run and is restored in finally.
            // This way, whatever engine held it before gets it back even if a rule throws.
            final RunningEngine saveEngine = engineData.engine;
            engineData.engine = this;
            try
            {
                Object[] next = workingMemoryIterator.next(this);
                // stop is checked before every pass, so setting it during a pass ends the loop
                // after that pass finishes.
                while ((!(stop)) && (next != null)) {
                    callRules();
                    next = workingMemoryIterator.next(this);
                }
            }
            finally
            {
                engineData.engine = saveEngine;
                // The run context's engine depth is decremented only when beforeEngineDepth holds
                // a recorded value (greater than -1).
                if (this.beforeEngineDepth > -1)
                {
                    ((RunContextImpl) engineData.getRunContext()).decrementEngineDepth();
                }
                // executionEnded runs in finally, so it fires even when the loop throws; in that
                // case no output is built and afterExecute is not called.
                this.executionEnded(this,in);
            }
        }
        final SeqEngineOutputImpl out = new SeqEngineOutputImpl(engineData);
        // ruleCounter is incremented before each action body runs, so an action that throws is
        // still counted as fired.
        out.setFiredRuleCount(ruleCounter);
        workingMemory.decLevel();
        out.setWorkingMemory(workingMemory);
        afterExecute(in);
        return out;
    }

    /**
     * Fires rule 0 with an empty tuple and sets engineData.tieredCommissions to 0. If
     * getRuleInstance returns null, the action is skipped and the total keeps its previous value.
     * An exception in the action goes to handleExceptionRaisedInAction. During the lookup, an
     * EngineException is rethrown and any other exception goes to
     * handleExceptionRaisedInCondition.
     */
    public final void rule_initialize()
    {
        try {
            RuleInstanceImpl ruleInstance = null;
            final Object[] tuple = new Object[0];
            ruleInstance = getRuleInstance((SEQEngineDefinition.rulesArray[0]), tuple);
            currentRule = ruleInstance;
            if (ruleInstance != null)
            {
                {
                    // Rule 0 has exactly one action, created at index 0 in
                    // SEQEngineDefinition.createRuleActions0.
                    ruleInstance.setRuleAction((FastRuleAction)((Rule) (SEQEngineDefinition.rulesArray[0])).getRuleActions().get(0));
                    final AbstractEngineData localData = engineData;
                    ruleExecutionStarted(this, ruleInstance);
                    {
                        try {
                            ruleCounter++;
                            try {
                                // The execution object is pushed for the duration of the action
                                // and popped in finally, so the stack stays balanced even when the
                                // statement throws.
                                localData.pushExecutionObject(ruleInstance);
                                notifyBeforeStatementExecution(12);
                                engineData.tieredCommissions = (double) 0;
                                notifyAfterStatementExecution(12);
                                // updateData and updateGenerators run after engineData has been
                                // changed and before the execution object is popped.
                                updateData();
                                updateGenerators();
                            }
                            finally {
                                localData.popExecutionObject();
                            }
                        }
                        catch (final Exception e) {
                            handleExceptionRaisedInAction(e, getLocation());
                        }
                        finally {
                            ruleExecutionEnded(this, ruleInstance);
                        }
                    }
                }
            }
        }
        catch (final EngineException e2) {
            throw e2;
        }
        catch (final Exception e3) {
            handleExceptionRaisedInCondition(e3, getLocation());
        }
    }

    /**
     * Fires rule 1 once for each Tier in engineData.tiers that can be fully read. Each tier's
     * bounds are min and max scaled by engineData.quota, and the tier's rate is applied in one of
     * two ways. If revenue exceeds the scaled max, the whole band from tierMin to tierMax earns
     * the rate. Otherwise only revenue minus tierMin earns it. Tiers are added onto
     * tieredCommissions in list order, so rule_initialize must run first.
     */
    public final void rule_compute$0020commissions()
    {
        try {
            RuleInstanceImpl ruleInstance = null;
            {{
                Tier tier = null;
                notifyBeforeStatementExecution(13);
                // tiers starts from the result of notifyVariableAssignment and is then replaced by
                // engineData.tiers. If that read throws a soft exception, tiers becomes null and
                // no tier is processed.
                List tiers = (List) notifyVariableAssignment(null, 13);
                notifyAfterStatementExecution(13);
                try {
                    tiers = engineData.tiers;
                }
                catch (final Exception e) {
                    if (aeh.hasSoftException(e)) {
                        tiers = null;
                        exceptionLogger(e);
                    }
                }
                if (tiers != null) {
                    final Iterator it = tiers.iterator();
                    while (it.hasNext()) {
                        final Object element = it.next();
                        if ((element == null) || ((element) instanceof java.lang.Object)) {
                            // Elements that are null or are not a Tier leave tier null, so they
                            // are skipped without any error.
                            tier = (element == null) ? null : (((element) instanceof Tier) ? ((Tier) (element)) : null);
                            if (tier != null) {
                                double tierMin = 0;
                                boolean minCall1DidThrow = false;
                                try {
                                    // Example: with quota 100000, min 0.5 and max 1.0, tierMin is
                                    // 50000 and tierMax is 100000. An exception from getMin,
                                    // getMax, getRate or the revenue read skips this tier, and it
                                    // is logged only when it is soft.
                                    tierMin = tier.getMin() * engineData.quota;
                                }
                                catch (final Exception e) {
                                    minCall1DidThrow = true;
                                    if (aeh.hasSoftException(e)) {
                                        exceptionLogger(e);
                                    }
                                }
                                if (!(minCall1DidThrow)) {
                                    double tierMax = 0;
                                    boolean maxCall1DidThrow = false;
                                    try {
                                        tierMax = tier.getMax() * engineData.quota;
                                    }
                                    catch (final Exception e) {
                                        maxCall1DidThrow = true;
                                        if (aeh.hasSoftException(e)) {
                                            exceptionLogger(e);
                                        }
                                    }
                                    if (!(maxCall1DidThrow)) {
                                        double rate = 0;
                                        boolean rateCall1DidThrow = false;
                                        try {
                                            rate = tier.getRate();
                                        }
                                        catch (final Exception e) {
                                            rateCall1DidThrow = true;
                                            if (aeh.hasSoftException(e)) {
                                                exceptionLogger(e);
                                            }
                                        }
                                        if (!(rateCall1DidThrow)) {
                                            Double revenue = null;
                                            boolean revenueCall1DidThrow = false;
                                            try {
                                                revenue = engineData.revenue;
                                            }
                                            catch (final Exception e) {
                                                revenueCall1DidThrow = true;
                                                if (aeh.hasSoftException(e)) {
                                                    exceptionLogger(e);
                                                }
                                            }
                                            if (!(revenueCall1DidThrow)) {
                                                // A null revenue skips the tier. The comparison and
                                                // the actions below read engineData.revenue again
                                                // and unbox it, rather than using this local copy.
                                                if ((revenue != null))
                                                {
                                                    boolean revenueAboveTier = false;
                                                    try {
                                                        notifyBeforeStatementExecution(14);
                                                        // An exception during this evaluation leaves
                                                        // revenueAboveTier false, so control moves to the
                                                        // else branch, which tests the same comparison
                                                        // again.
                                                        revenueAboveTier = notifyEvaluation(setLocationIndex(14), (engineData.revenue > tierMax));
                                                        notifyAfterStatementExecution(14);
                                                    }
                                                    catch (final Exception e) {
                                                        if (aeh.hasSoftException(e)) {
                                                            revenueAboveTier = false;
                                                            exceptionLogger(e);
                                                        }
                                                    }
                                                    if (revenueAboveTier)
                                                    {
                                                        // Revenue exceeds the tier: the whole tier range earns the rate
                                                        ruleInstance = getRuleInstance((decisions.compensation.commissions.tieredcommissions.tiered_commissions.generated.Tiered$0020commissions.SEQEngineDefinition.rulesArray[1]), tier, revenue);
                                                        currentRule = ruleInstance;
                                                        if (ruleInstance != null)
                                                        {
                                                            {
                                                                ruleInstance.setRuleAction((FastRuleAction)((Rule) (decisions.compensation.commissions.tieredcommissions.tiered_commissions.generated.Tiered$0020commissions.SEQEngineDefinition.rulesArray[1])).getRuleActions().get(0));
                                                                final AbstractEngineData localData = engineData;
                                                                ruleExecutionStarted(this, ruleInstance);
                                                                {
                                                                    try {
                                                                        ruleCounter++;
                                                                        try {
                                                                            localData.pushExecutionObject(ruleInstance);
                                                                            notifyBeforeStatementExecution(15);
                                                                            // Example: with tierMin 50000, tierMax 100000, rate
                                                                            // 0.05 and revenue 120000, the full band of 50000
                                                                            // earns 0.05, so 2500 is added.
                                                                            engineData.tieredCommissions = (engineData.tieredCommissions + ((tierMax - tierMin) * rate));
                                                                            notifyAfterStatementExecution(15);
                                                                            notifyBeforeStatementExecution(16);
                                                                            // The note shows the tier bounds, the rate formatted
                                                                            // as a percent, and the amount added. The String
                                                                            // array gives one format entry per argument, in the
                                                                            // same order as the pattern placeholders.
                                                                            this.note(MessageFormatter.run(((AbstractEngineData)(this).getEngineData()).getRunContext(), " Tier:{0}/{1} rate:{2,number,%} Comm:{3}", new Object[] {tierMin, tierMax, rate, ((tierMax - tierMin) * rate)}, new String[] {"", "", "number,%", ""}));
                                                                            notifyAfterStatementExecution(16);
                                                                            updateData();
                                                                            updateGenerators();
                                                                        }
                                                                        finally {
                                                                            localData.popExecutionObject();
                                                                        }
                                                                    }
                                                                    catch (final Exception e) {
                                                                        handleExceptionRaisedInAction(e, getLocation());
                                                                    }
                                                                    finally {
                                                                        ruleExecutionEnded(this, ruleInstance);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                    else
                                                    {
                                                        // Revenue ends within the tier: only the part above the tier minimum earns the rate
                                                        boolean revenueWithinTier = false;
                                                        try {
                                                            setLocationIndex(14);
                                                            // This is the negation of the same revenue > tierMax
                                                            // test that just failed, so it is true on this path
                                                            // unless the evaluation throws. An exception leaves
                                                            // it false, and the tier then adds nothing.
                                                            revenueWithinTier = !(notifyEvaluation(setLocationIndex(14), (engineData.revenue > tierMax)));
                                                            unsetLocationIndex();
                                                        }
                                                        catch (final Exception e) {
                                                            if (aeh.hasSoftException(e)) {
                                                                revenueWithinTier = false;
                                                                exceptionLogger(e);
                                                            }
                                                        }
                                                        if (revenueWithinTier)
                                                        {
                                                            ruleInstance = getRuleInstance((decisions.compensation.commissions.tieredcommissions.tiered_commissions.generated.Tiered$0020commissions.SEQEngineDefinition.rulesArray[1]), tier, revenue);
                                                            currentRule = ruleInstance;
                                                            if (ruleInstance != null)
                                                            {
                                                                {
                                                                    // Both branches use the same rule 1 instance lookup
                                                                    // but attach different actions: index 0 above for a
                                                                    // fully covered band, index 1 here for the partial
                                                                    // case.
                                                                    ruleInstance.setRuleAction((FastRuleAction)((Rule) (decisions.compensation.commissions.tieredcommissions.tiered_commissions.generated.Tiered$0020commissions.SEQEngineDefinition.rulesArray[1])).getRuleActions().get(1));
                                                                    final AbstractEngineData localData = engineData;
                                                                    ruleExecutionStarted(this, ruleInstance);
                                                                    {
                                                                        try {
                                                                            ruleCounter++;
                                                                            try {
                                                                                localData.pushExecutionObject(ruleInstance);
                                                                                notifyBeforeStatementExecution(17);
                                                                                // Example: with revenue 80000, tierMin 50000 and
                                                                                // rate 0.05, (80000 − 50000) × 0.05 = 1500 is added.
                                                                                engineData.tieredCommissions = (engineData.tieredCommissions + ((engineData.revenue - tierMin) * rate));
                                                                                notifyAfterStatementExecution(17);
                                                                                notifyBeforeStatementExecution(18);
                                                                                // Besides the bounds and rate, this note also
                                                                                // reports the share of revenue counted in the tier
                                                                                // (revenue − tierMin) before the commission amount.
                                                                                this.note(MessageFormatter.run(((AbstractEngineData)(this).getEngineData()).getRunContext(), "Tier:{0}/{1} rate:{2,number,%} out of {3} Comm:{4}", new Object[] {tierMin, tierMax, rate, (engineData.revenue - tierMin), ((engineData.revenue - tierMin) * rate)}, new String[] {"", "", "number,%", "", ""}));
                                                                                notifyAfterStatementExecution(18);
                                                                                updateData();
                                                                                updateGenerators();
                                                                            }
                                                                            finally {
                                                                                localData.popExecutionObject();
                                                                            }
                                                                        }
                                                                        catch (final Exception e) {
                                                                            handleExceptionRaisedInAction(e, getLocation());
                                                                        }
                                                                        finally {
                                                                            ruleExecutionEnded(this, ruleInstance);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }}
        }
        catch (final EngineException e2) {
            // An EngineException is rethrown. Any other exception that escapes the loop goes to
            // handleExceptionRaisedInCondition, and the tiers left in the list are not processed
            // in this pass.
            throw e2;
        }
        catch (final Exception e3) {
            handleExceptionRaisedInCondition(e3, getLocation());
        }
    }
}
