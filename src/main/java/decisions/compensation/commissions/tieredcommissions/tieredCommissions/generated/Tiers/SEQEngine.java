/*
 * Decides which commission tiers apply to a revenue and quota pair and collects them into an
 * aggregate whose boxed result becomes engineData.tiers. execute walks the working memory and, for
 * each match, calls callRules, which runs rule_Tiers. That method reads revenue and quota, stops
 * on a failed read or null, clears multi_5_0_ and enters multi_5_0__5. Each multi_5_0__N first
 * calls the N-1 method, so the six ratio tests run from lowest (__0, ratio > 0) to highest (__5,
 * ratio > 2). Every tier whose threshold the ratio exceeds adds one Tier, in ascending order. The
 * methods share engineData, currentRule, ruleCounter and multi_5_0_.
 */
package decisions.compensation.commissions.tieredcommissions.tieredCommissions.generated.Tiers;

import com.ibm.decision.run.impl.RunContextImpl;
import com.ibm.rules.engine.fastpath.runtime.FastRuleAction;
import com.ibm.rules.engine.fastpath.runtime.RuleInstanceImpl;
import com.ibm.rules.engine.fastpath.runtime.WorkingMemoryIterator;
import com.ibm.rules.engine.ruledef.runtime.Rule;
import com.ibm.rules.engine.ruledef.runtime.RuleEngineDefinition;
import com.ibm.rules.engine.ruledef.runtime.RuleEngineInput;
import com.ibm.rules.engine.ruledef.runtime.RuleEngineOutput;
import com.ibm.rules.engine.ruledef.runtime.impl.StandardWorkingMemory;
import com.ibm.rules.engine.runtime.EngineWithWorkingMemoryInput;
import com.ibm.rules.engine.runtime.RunningEngine;
import com.ibm.rules.engine.runtime.impl.AbstractEngineData;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.engine.service.internal.EngineServiceHandler;
import com.ibm.rules.engine.service.internal.EngineServiceRuntimeException;
import com.ibm.rules.engine.service.internal.EngineServicesImpl;
import com.ibm.rules.engine.util.EngineExecutionException;
import com.ibm.rules.generated.decisions.compensation.commissions.tieredcommissions.tieredCommissions.EngineServiceHandlerImpl;
import com.ibm.rules.generated.decisions.compensation.commissions.tieredcommissions.tieredCommissions.aeh;

import decisions.compensation.commissions.tieredcommissions.tieredCommissions.generated.Tiers.fastpath.AbstractDeciaSeqEngine;
import decisions.compensation.commissions.tieredcommissions.tieredCommissions.generated.Tiers.fastpath.SeqEngineOutputImpl;

import java.util.logging.Level;
import java.util.logging.Logger;

import unnamed.Tier;

/**
 * Sequential engine over the single rule in SEQEngineDefinition.rulesArray[0]; every tier method
 * builds its instance from that same rule and differs only in threshold, action index, statement
 * numbers and Tier values.
 */
public class SEQEngine extends AbstractDeciaSeqEngine {

   private final static Logger LOGGER = Logger.getLogger("com.ibm.rules.engine.aeh.Tiers.SEQEngine");

   /**
    * Set to false by rule_Tiers before each evaluation and set to true by any tier whose ratio
    * test passes, even when no rule instance is then obtained; after a pass it is true whenever
    * the ratio was above 0.
    */
   protected boolean multi_5_0_;

   public SEQEngine(RuleEngineDefinition ruleEngineDefinition,
         EngineService[] services) {
      super(ruleEngineDefinition, services);
   }
   /**
    * Highest tier: after all lower tiers have been tested, adds Tier(10, 2, 0.05) when
    * revenue/quota exceeds 2, using action 5 and statements 0 and 1. The arguments are only passed
    * on to the lower tier and to getRuleInstance; the test itself rereads engineData.
    */
   public void multi_5_0__5(Double revenue, Double quota) {
      try {
         // lower tiers are evaluated first
         multi_5_0__4(revenue, quota);
         boolean alreadyFired = false;
         boolean e_eval = false;
         try {
            // Both fields are Double and are unboxed to double, so a zero quota does not throw:
            // 50/0 gives Infinity, which passes every tier test, while 0/0 gives NaN, which passes
            // none.
            e_eval = engineData.revenue / engineData.quota > 2;
         } catch (Exception exc) {
            // Whether or not the exception counts as soft, it is swallowed here and e_eval stays
            // false, so only this tier is skipped and the lower tiers already applied stay in the
            // aggregate.
            if (aeh.hasSoftException(exc)) {
               exceptionLogger(exc);
            }
         }
         if (e_eval) {
            multi_5_0_ = true;
            // The instance is built from rule 0 and the bound pair; if it comes back null this
            // tier adds nothing, although multi_5_0_ has already been set.
            RuleInstanceImpl match = getRuleInstance(SEQEngineDefinition.rulesArray[0], revenue, quota);
            currentRule = match;
            if (match != null) {
               // Selects action 5; each tier uses the action index that matches its method suffix,
               // from 0 for __0 to 5 for __5.
               match.setRuleAction((FastRuleAction) ((Rule) SEQEngineDefinition.rulesArray[0]).getRuleActions().get(5));
               final EngineData ed = this.engineData;
               try {
                  // ruleCounter rises once per tier that fires, so a ratio of 1.2 (revenue 120,
                  // quota 100) fires tiers 0 to 3 and adds 4 to the count that execute reports.
                  ruleExecutionStarted(this, match);
                  ruleCounter++;
                  try {
                     // The execution object is pushed before the statements and popped in the
                     // finally block, so the stack stays balanced even when add or updateData
                     // throws.
                     ed.pushExecutionObject(match);
                     notifyBeforeStatementExecution(0);
                     // The second Tier argument is this tier's threshold, 2; the first is 10,
                     // whereas in the lower tiers it equals the next tier's threshold.
                     engineData.__deciaAggregateVar.add(new Tier(10, 2, 0.05));
                     notifyAfterStatementExecution(0);
                     notifyBeforeStatementExecution(1);
                     updateData();
                     updateGenerators();
                     notifyAfterStatementExecution(1);
                  } finally {
                     ed.popExecutionObject();
                  }
                  // Runs after each fired tier, so tiers always reflects the aggregate so far and,
                  // after the highest firing tier, holds every applied tier. It is skipped if a
                  // statement above threw.
                  ed.tiers = ed.__deciaAggregateVar.getBoxedResult();
               } catch (Exception exc) {
                  // Action failures go to the engine's handler, and ruleExecutionEnded still runs;
                  // the higher tiers in the callers are still tested unless the handler itself
                  // throws.
                  handleExceptionRaisedInAction(exc, getLocation());
               }
               ruleExecutionEnded(this, match);
            }
         }
         if (alreadyFired) {
            multi_5_0_ = true;
         }
         if (alreadyFired) {
            multi_5_0_ = true;
         }
      } catch (Throwable thrown) {
         // Any Throwable, checked ones included, leaves unchanged through rethrow.
         throw rethrow(thrown);
      }
   }
   /**
    * Adds Tier(2, 1.5, 0.04) when the ratio exceeds 1.5, with action 4 and statements 2 and 3,
    * after tiers 0 to 3 have been tested.
    */
   public void multi_5_0__4(Double revenue, Double quota) {
      try {
         // lower tiers are evaluated first
         multi_5_0__3(revenue, quota);
         boolean alreadyFired = false;
         boolean e_eval = false;
         try {
            // The test is strict, so a ratio of exactly 1.5 fails it: revenue 150 against quota
            // 100 stops at tier 3.
            e_eval = engineData.revenue / engineData.quota > 1.5;
         } catch (Exception exc) {
            if (aeh.hasSoftException(exc)) {
               exceptionLogger(exc);
            }
         }
         if (e_eval) {
            multi_5_0_ = true;
            RuleInstanceImpl match = getRuleInstance(SEQEngineDefinition.rulesArray[0], revenue, quota);
            currentRule = match;
            if (match != null) {
               match.setRuleAction((FastRuleAction) ((Rule) SEQEngineDefinition.rulesArray[0]).getRuleActions().get(4));
               final EngineData ed = this.engineData;
               try {
                  ruleExecutionStarted(this, match);
                  ruleCounter++;
                  try {
                     ed.pushExecutionObject(match);
                     notifyBeforeStatementExecution(2);
                     engineData.__deciaAggregateVar.add(new Tier(2, 1.5, 0.04));
                     notifyAfterStatementExecution(2);
                     notifyBeforeStatementExecution(3);
                     updateData();
                     updateGenerators();
                     notifyAfterStatementExecution(3);
                  } finally {
                     ed.popExecutionObject();
                  }
                  ed.tiers = ed.__deciaAggregateVar.getBoxedResult();
               } catch (Exception exc) {
                  handleExceptionRaisedInAction(exc, getLocation());
               }
               ruleExecutionEnded(this, match);
            }
         }
         if (alreadyFired) {
            multi_5_0_ = true;
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }
   /**
    * Runs the Tiers rule for one working-memory match. It binds revenue, then quota, from
    * engineData and returns quietly, firing nothing, if either read throws or yields null.
    */
   public final void rule_Tiers() {
      try {
         try {
            Double revenue;
            boolean revenue_bound = false;
            try {
               revenue = engineData.revenue;
               revenue_bound = true;
            } catch (Exception exc) {
               if (aeh.hasSoftException(exc)) {
                  exceptionLogger(exc);
               }
               // A failed read ends the rule for this match; a soft exception is logged first.
               return;
            }
            if (!revenue_bound || revenue == null) {
               return;
            }
            Double quota;
            boolean quota_bound = false;
            try {
               quota = engineData.quota;
               quota_bound = true;
            } catch (Exception exc) {
               if (aeh.hasSoftException(exc)) {
                  exceptionLogger(exc);
               }
               return;
            }
            if (!quota_bound || quota == null) {
               return;
            }
            // Cleared here so that multi_5_0_ describes only this evaluation, just before the
            // chain that tests tiers 0 upward.
            multi_5_0_ = false;
            multi_5_0__5(revenue, quota);
         } catch (EngineExecutionException exc) {
            throw exc;
         } catch (Exception exc) {
            handleExceptionRaisedInCondition(exc, getLocation());
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }
   /**
    * Reports an automatically handled condition exception, then logs it at FINE with the current
    * location's message when there is one. Anything this throws is dropped, so logging never
    * interrupts a tier test.
    */
   private void exceptionLogger(final Exception anException) {
      try {
         exceptionAutomaticallyHandledInCondition(this, anException);
         if (getLocation() != null && LOGGER.isLoggable(Level.FINE)) {
            LOGGER.log(Level.FINE, "AEH_LOG: " + anException.toString() + ": " + getLocation().getMessage());
         } else {
            // This branch also covers a null location or FINE being disabled; Logger.log discards
            // the record itself when FINE is not loggable.
            LOGGER.log(Level.FINE, "AEH_LOG: " + anException.toString() + ": " + "EXCEPTION HANDLING");
         }
      } catch (Exception exc) {
         // ignored
      }
   }
   /**
    * Adds Tier(0.8, 0.5, 0.015) for ratios above 0.5, with action 1 and statements 4 and 5, after
    * the base tier has been tested.
    */
   public void multi_5_0__1(Double revenue, Double quota) {
      try {
         // lower tiers are evaluated first
         multi_5_0__0(revenue, quota);
         boolean alreadyFired = false;
         boolean e_eval = false;
         try {
            // Example: revenue 50 against quota 100 gives exactly 0.5, which fails here, so only
            // the base tier from multi_5_0__0 applies.
            e_eval = engineData.revenue / engineData.quota > 0.5;
         } catch (Exception exc) {
            if (aeh.hasSoftException(exc)) {
               exceptionLogger(exc);
            }
         }
         if (e_eval) {
            multi_5_0_ = true;
            RuleInstanceImpl match = getRuleInstance(SEQEngineDefinition.rulesArray[0], revenue, quota);
            currentRule = match;
            if (match != null) {
               match.setRuleAction((FastRuleAction) ((Rule) SEQEngineDefinition.rulesArray[0]).getRuleActions().get(1));
               final EngineData ed = this.engineData;
               try {
                  ruleExecutionStarted(this, match);
                  ruleCounter++;
                  try {
                     ed.pushExecutionObject(match);
                     notifyBeforeStatementExecution(4);
                     engineData.__deciaAggregateVar.add(new Tier(0.8, 0.5, 0.015));
                     notifyAfterStatementExecution(4);
                     notifyBeforeStatementExecution(5);
                     updateData();
                     updateGenerators();
                     notifyAfterStatementExecution(5);
                  } finally {
                     ed.popExecutionObject();
                  }
                  ed.tiers = ed.__deciaAggregateVar.getBoxedResult();
               } catch (Exception exc) {
                  handleExceptionRaisedInAction(exc, getLocation());
               }
               ruleExecutionEnded(this, match);
            }
         }
         if (alreadyFired) {
            multi_5_0_ = true;
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }
   /**
    * Base of the chain and the only tier method that calls no other. It adds Tier(0.5, 0, 0.01)
    * for any positive ratio, so zero or negative revenue, or a NaN ratio, applies no tier at all.
    */
   public void multi_5_0__0(Double revenue, Double quota) {
      try {
         boolean alreadyFired = false;
         boolean e_eval = false;
         try {
            e_eval = engineData.revenue / engineData.quota > 0;
         } catch (Exception exc) {
            if (aeh.hasSoftException(exc)) {
               exceptionLogger(exc);
            }
         }
         if (e_eval) {
            multi_5_0_ = true;
            RuleInstanceImpl match = getRuleInstance(SEQEngineDefinition.rulesArray[0], revenue, quota);
            currentRule = match;
            if (match != null) {
               match.setRuleAction((FastRuleAction) ((Rule) SEQEngineDefinition.rulesArray[0]).getRuleActions().get(0));
               final EngineData ed = this.engineData;
               try {
                  ruleExecutionStarted(this, match);
                  ruleCounter++;
                  try {
                     ed.pushExecutionObject(match);
                     notifyBeforeStatementExecution(6);
                     engineData.__deciaAggregateVar.add(new Tier(0.5, 0, 0.01));
                     notifyAfterStatementExecution(6);
                     notifyBeforeStatementExecution(7);
                     updateData();
                     updateGenerators();
                     notifyAfterStatementExecution(7);
                  } finally {
                     ed.popExecutionObject();
                  }
                  ed.tiers = ed.__deciaAggregateVar.getBoxedResult();
               } catch (Exception exc) {
                  handleExceptionRaisedInAction(exc, getLocation());
               }
               ruleExecutionEnded(this, match);
            }
         }
         if (alreadyFired) {
            multi_5_0_ = true;
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }
   /**
    * Called once per match by execute; Tiers is the only rule it runs.
    */
   public void callRules() {
      rule_Tiers();
   }
   /**
    * Adds Tier(1.5, 1, 0.03) for ratios above 1, with action 3 and statements 8 and 9.
    */
   public void multi_5_0__3(Double revenue, Double quota) {
      try {
         // lower tiers are evaluated first
         multi_5_0__2(revenue, quota);
         boolean alreadyFired = false;
         boolean e_eval = false;
         try {
            e_eval = engineData.revenue / engineData.quota > 1;
         } catch (Exception exc) {
            if (aeh.hasSoftException(exc)) {
               exceptionLogger(exc);
            }
         }
         if (e_eval) {
            multi_5_0_ = true;
            RuleInstanceImpl match = getRuleInstance(SEQEngineDefinition.rulesArray[0], revenue, quota);
            currentRule = match;
            if (match != null) {
               match.setRuleAction((FastRuleAction) ((Rule) SEQEngineDefinition.rulesArray[0]).getRuleActions().get(3));
               final EngineData ed = this.engineData;
               try {
                  ruleExecutionStarted(this, match);
                  ruleCounter++;
                  try {
                     ed.pushExecutionObject(match);
                     notifyBeforeStatementExecution(8);
                     engineData.__deciaAggregateVar.add(new Tier(1.5, 1, 0.03));
                     notifyAfterStatementExecution(8);
                     notifyBeforeStatementExecution(9);
                     updateData();
                     updateGenerators();
                     notifyAfterStatementExecution(9);
                  } finally {
                     ed.popExecutionObject();
                  }
                  ed.tiers = ed.__deciaAggregateVar.getBoxedResult();
               } catch (Exception exc) {
                  handleExceptionRaisedInAction(exc, getLocation());
               }
               ruleExecutionEnded(this, match);
            }
         }
         if (alreadyFired) {
            multi_5_0_ = true;
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }
   /**
    * Adds Tier(1, 0.8, 0.02) for ratios above 0.8, with action 2 and statements 10 and 11;
    * statement numbers are unique per tier but do not follow tier order.
    */
   public void multi_5_0__2(Double revenue, Double quota) {
      try {
         // lower tiers are evaluated first
         multi_5_0__1(revenue, quota);
         boolean alreadyFired = false;
         boolean e_eval = false;
         try {
            e_eval = engineData.revenue / engineData.quota > 0.8;
         } catch (Exception exc) {
            if (aeh.hasSoftException(exc)) {
               exceptionLogger(exc);
            }
         }
         if (e_eval) {
            multi_5_0_ = true;
            RuleInstanceImpl match = getRuleInstance(SEQEngineDefinition.rulesArray[0], revenue, quota);
            currentRule = match;
            if (match != null) {
               match.setRuleAction((FastRuleAction) ((Rule) SEQEngineDefinition.rulesArray[0]).getRuleActions().get(2));
               final EngineData ed = this.engineData;
               try {
                  ruleExecutionStarted(this, match);
                  ruleCounter++;
                  try {
                     ed.pushExecutionObject(match);
                     notifyBeforeStatementExecution(10);
                     engineData.__deciaAggregateVar.add(new Tier(1, 0.8, 0.02));
                     notifyAfterStatementExecution(10);
                     notifyBeforeStatementExecution(11);
                     updateData();
                     updateGenerators();
                     notifyAfterStatementExecution(11);
                  } finally {
                     ed.popExecutionObject();
                  }
                  ed.tiers = ed.__deciaAggregateVar.getBoxedResult();
               } catch (Exception exc) {
                  handleExceptionRaisedInAction(exc, getLocation());
               }
               ruleExecutionEnded(this, match);
            }
         }
         if (alreadyFired) {
            multi_5_0_ = true;
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }
   /**
    * Initialises the generated service handler against this engine before constructing it. Its own
    * runtime exception is rethrown as is, and any other failure is wrapped with a fixed message.
    */
   @Override
   public EngineServiceHandler createServiceHandler(
         EngineServicesImpl services) {
      try {
         EngineServiceHandlerImpl.initServicesInEngine(services, this);
         return new EngineServiceHandlerImpl(services);
      } catch (EngineServiceRuntimeException exception) {
         throw exception;
      } catch (Exception exception) {
         throw new EngineServiceRuntimeException(
               "Impossible to create engine services: ", exception);
      }
   }
   /**
    * Runs one sequential pass: priorExecute, binding the working memory and controller, looping
    * over matches, then building the output and calling afterExecute. The input must be an
    * EngineWithWorkingMemoryInput holding a StandardWorkingMemory, or the casts throw
    * ClassCastException.
    */
   @Override
   public RuleEngineOutput execute(RuleEngineInput engineInput) {
      priorExecute(engineInput);
      StandardWorkingMemory mainWorkingMemory = (StandardWorkingMemory) ((EngineWithWorkingMemoryInput) engineInput)
            .getWorkingMemory();
      setWorkingMemory(mainWorkingMemory);
      this._controller = engineInput.getExecutionController();
      WorkingMemoryIterator _wmIter = new wmIterImpl_0(engineInput.getData(), mainWorkingMemory, 0);
      AbstractEngineData _engineData = this.engineData;
      RunningEngine _oldEngine = null;
      try {
         // The previous engine is saved and then restored in finally, so whatever engine held this
         // engineData before gets it back even when a rule throws.
         _oldEngine = _engineData.engine;
         _engineData.engine = this;
         Object[] match = _wmIter.next(this);
         // callRules runs once per non-null match until the iterator returns null or stop is set.
         // The match array is not passed on, because rule_Tiers reads engineData.
         while (!stop && match != null) {
            callRules();
            match = _wmIter.next(this);
         }
      } finally {
         _engineData.engine = _oldEngine;
         // Done in finally, so a failing pass still undoes the engine depth, but only when
         // beforeEngineDepth was recorded.
         if (beforeEngineDepth != -1) {
            ((RunContextImpl) _engineData.getRunContext())
                  			.decrementEngineDepth();
         }
      }
      SeqEngineOutputImpl output = new SeqEngineOutputImpl(this.engineData);
      output.setFiredRuleCount(ruleCounter);
      // The working memory level is lowered before the memory is attached to the output; none of
      // this is reached if the loop throws.
      mainWorkingMemory.decLevel();
      output.setWorkingMemory(mainWorkingMemory);
      afterExecute(engineInput);
      return output;
   }
   // rethrows any throwable without wrapping it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so nothing is checked at runtime and checked
      // exceptions escape without being declared. The method never returns normally; its return
      // type lets callers write throw rethrow(thrown).
      throw (T) thrown;
   }
}
