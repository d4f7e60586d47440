/*
 * Evaluates the Tiers ruleset. For each item the working-memory iterator supplies, it divides
 * revenue by quota and tests six ascending thresholds. For each threshold the ratio exceeds, it
 * adds a fixed Tier to an aggregate in the shared engine data and copies the aggregate's result
 * into engineData.tiers. execute drives the loop, callRules enters rule_Tiers, and multi_5_0__5
 * first calls multi_5_0__4, and so on down to multi_5_0__0, so the lowest threshold is tested and
 * applied first. A flag records whether any threshold matched, and the output carries the
 * fired-action count.
 */
package decisions.compensation.commissions.tieredcommissions.tiered_commissions.generated.Tiers;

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

import decisions.compensation.commissions.data.Tier;
import decisions.compensation.commissions.tieredcommissions.tiered_commissions.generated.Tiers.fastpath.AbstractDeciaSeqEngine;
import decisions.compensation.commissions.tieredcommissions.tiered_commissions.generated.Tiers.fastpath.SeqEngineOutputImpl;

/**
 * Rule Engine Implementation
 */
public class SEQEngine extends AbstractDeciaSeqEngine {

/*
 * Compiled java class for ruleset: Tiers
 */

	private final static java.util.logging.Logger LOGGER = java.util.logging.Logger.getLogger("com.ibm.rules.engine.aeh.Tiers.SEQEngine");

	/**
	 * Set to false at the start of each rule_Tiers pass and to true as soon as any threshold
	 * condition holds, even when no rule instance is obtained; the threshold methods never reset
	 * it.
	 */
	protected boolean multi_5_0_;

	/**
	 * Constructor.
	 *
	 * @param datamodel - <code>RuleEngineDefinition</code>
	 * @param runServices - <code>EngineService[]</code>
	 */
	public SEQEngine(RuleEngineDefinition datamodel, EngineService[] runServices) {
		super(datamodel, runServices);
	}

	/**
	 * Executes a string of actions.
	 *
	 */
	public final void rule_Tiers() {
		try {
			try {
				// Clearing the flag first makes it reflect only the current pass; calling the top
				// method of the chain runs all six thresholds, lowest first.
				multi_5_0_ = false;
				multi_5_0__5();
			} catch (EngineException sre) {
				// Engine exceptions pass through unchanged; any other exception goes to the
				// condition-exception handler with the current location.
				throw sre;
			} catch (Exception exc1) {
				handleExceptionRaisedInCondition(exc1, super.getLocation());
			}
		} finally {
		}
	}

	
	public void callRules() {
		// Runs once per item from the iterator loop in execute; the rules take no arguments and
		// read only engineData.
		rule_Tiers();
	}
	
	public void multi_5_0__0() {
		boolean rFired = false; 
		try {
			boolean b = false;
			try {
				// Both values are converted to double, so a zero quota does not throw: positive
				// revenue gives Infinity, which passes every threshold, and zero revenue gives
				// NaN, which fails them all. A null revenue or quota throws a NullPointerException
				// instead.
				b = ( (engineData.revenue.doubleValue() / engineData.quota.doubleValue()) > 0 );
			} catch (Exception e) {
				// b is still false here because the assignment never completed; only exceptions
				// the soft-exception check accepts are logged, and any other exception leaves the
				// condition false without logging.
				if (com.ibm.rules.generated.decisions.compensation.commissions.tieredcommissions.tiered_commissions.aeh.hasSoftException(e)) {
					b = false;
					exceptionLogger(e);
				}
			}
			if (b) {
				// The flag is raised before the rule instance is looked up, so it stays true even
				// if getRuleInstance returns null and no tier is added.
				multi_5_0_ = true;
				RuleInstanceImpl ruleInstance = null;
				Object[] parameters = null;
				if (parameters == null) {
					parameters = new Object[0];
				}
				// All six threshold methods share rule 0 and differ only in which of its actions
				// they install: index 0 here, up to index 5 in multi_5_0__5.
				ruleInstance = getRuleInstance(SEQEngineDefinition.rulesArray[ 0 ], parameters);
				currentRule = ruleInstance;
				if (ruleInstance != null) {
					ruleInstance.setRuleAction((FastRuleAction) ((Rule) SEQEngineDefinition.rulesArray[ 0 ]).getRuleActions().get(0));
					EngineData engineData = this.engineData;
					ruleExecutionStarted(this, ruleInstance);
					try {
						// Counted before the action runs, so a failing action still adds to the
						// fired count that execute reports.
						ruleCounter++;
						try {
						// The push is paired with the pop in the finally block below, so the
						// execution stack stays balanced even when the add or the updates throw.
						engineData.pushExecutionObject(ruleInstance);
						notifyBeforeStatementExecution(6);
						// Worked example: revenue 120 and quota 100 give ratio 1.2, so the tests
						// above 0, 0.5, 0.8 and 1 hold and four tiers are added in that order,
						// from Tier(0.5, 0, 0.01) to Tier(1.5, 1, 0.03). In each, the second
						// argument equals the threshold that added it and the first equals the
						// next threshold.
						this.engineData.__deciaAggregateVar.add((new Tier( 0.5, 0, 0.01 )));
						notifyAfterStatementExecution(6);
						notifyBeforeStatementExecution(7);

						// Data and generator updates run once per fired action, after that
						// action's tier is added.
						updateData();
						updateGenerators();

						notifyAfterStatementExecution(7);
						} finally {
							engineData.popExecutionObject();
						}

						// Reached only after the pop and only when the action completed without
						// throwing, so after a failure engineData.tiers keeps the value from the
						// last successful action. It is reassigned after every fired threshold.
						engineData.tiers = engineData.__deciaAggregateVar.getBoxedResult();
					} catch (Exception e) {
						// Action failures go to the action-exception handler rather than
						// propagating, and ruleExecutionEnded still runs for the instance.
						handleExceptionRaisedInAction(e, super.getLocation());
					} finally {
						ruleExecutionEnded(this, ruleInstance);
					}
				}
			}
			if (b) multi_5_0_ = true;
			if (rFired) multi_5_0_ = true;
		} finally {
		}
	}
	
	public void multi_5_0__1() {
		boolean rFired = false; 
		try {
			// Calls the next lower threshold first, so tiers are added in ascending order and this
			// method's own test runs after all lower ones.
			multi_5_0__0();
			boolean r = rFired; 
			boolean b = false;
			try {
				// The comparison is strict, so a ratio of exactly 0.5 fails here and gets only the
				// first tier.
				b = ( (engineData.revenue.doubleValue() / engineData.quota.doubleValue()) > 0.5 );
			} catch (Exception e) {
				if (com.ibm.rules.generated.decisions.compensation.commissions.tieredcommissions.tiered_commissions.aeh.hasSoftException(e)) {
					b = false;
					exceptionLogger(e);
				}
			}
			if (b) {
				multi_5_0_ = true;
				RuleInstanceImpl ruleInstance = null;
				Object[] parameters = null;
				if (parameters == null) {
					parameters = new Object[0];
				}
				ruleInstance = getRuleInstance(SEQEngineDefinition.rulesArray[ 0 ], parameters);
				currentRule = ruleInstance;
				if (ruleInstance != null) {
					// Same shape as multi_5_0__0 but installs action 1 of rule 0 and adds the
					// second tier.
					ruleInstance.setRuleAction((FastRuleAction) ((Rule) SEQEngineDefinition.rulesArray[ 0 ]).getRuleActions().get(1));
					EngineData engineData = this.engineData;
					ruleExecutionStarted(this, ruleInstance);
					try {
						ruleCounter++;
						try {
						engineData.pushExecutionObject(ruleInstance);
						notifyBeforeStatementExecution(4);
						this.engineData.__deciaAggregateVar.add((new Tier( 0.8, 0.5, 0.015 )));
						notifyAfterStatementExecution(4);
						notifyBeforeStatementExecution(5);

						updateData();
						updateGenerators();

						notifyAfterStatementExecution(5);
						} finally {
							engineData.popExecutionObject();
						}

						engineData.tiers = engineData.__deciaAggregateVar.getBoxedResult();
					} catch (Exception e) {
						handleExceptionRaisedInAction(e, super.getLocation());
					} finally {
						ruleExecutionEnded(this, ruleInstance);
					}
				}
			}
			if (b) multi_5_0_ = true;
			if (r) multi_5_0_ = true;
		} finally {
		}
	}
	
	
	public void multi_5_0__2() {
		boolean rFired = false; 
		try {
			multi_5_0__1();
			boolean r = rFired; 
			boolean b = false;
			try {
				// A ratio of exactly 0.8 stops at two tiers; 0.81 passes here and gets a third.
				b = ( (engineData.revenue.doubleValue() / engineData.quota.doubleValue()) > 0.8 );
			} catch (Exception e) {
				if (com.ibm.rules.generated.decisions.compensation.commissions.tieredcommissions.tiered_commissions.aeh.hasSoftException(e)) {
					b = false;
					exceptionLogger(e);
				}
			}
			if (b) {
				multi_5_0_ = true;
				RuleInstanceImpl ruleInstance = null;
				Object[] parameters = null;
				if (parameters == null) {
					parameters = new Object[0];
				}
				ruleInstance = getRuleInstance(SEQEngineDefinition.rulesArray[ 0 ], parameters);
				currentRule = ruleInstance;
				if (ruleInstance != null) {
					// Action index 2 of the shared rule.
					ruleInstance.setRuleAction((FastRuleAction) ((Rule) SEQEngineDefinition.rulesArray[ 0 ]).getRuleActions().get(2));
					EngineData engineData = this.engineData;
					ruleExecutionStarted(this, ruleInstance);
					try {
						ruleCounter++;
						try {
						engineData.pushExecutionObject(ruleInstance);
						notifyBeforeStatementExecution(10);
						this.engineData.__deciaAggregateVar.add((new Tier( 1, 0.8, 0.02 )));
						notifyAfterStatementExecution(10);
						notifyBeforeStatementExecution(11);

						updateData();
						updateGenerators();

						notifyAfterStatementExecution(11);
						} finally {
							engineData.popExecutionObject();
						}

						engineData.tiers = engineData.__deciaAggregateVar.getBoxedResult();
					} catch (Exception e) {
						handleExceptionRaisedInAction(e, super.getLocation());
					} finally {
						ruleExecutionEnded(this, ruleInstance);
					}
				}
			}
			if (b) multi_5_0_ = true;
			if (r) multi_5_0_ = true;
		} finally {
		}
	}
	
	public void multi_5_0__3() {
		boolean rFired = false; 
		try {
			multi_5_0__2();
			boolean r = rFired; 
			boolean b = false;
			try {
				// Meeting quota exactly (ratio 1) does not pass; only a ratio above 1 adds the
				// fourth tier.
				b = ( (engineData.revenue.doubleValue() / engineData.quota.doubleValue()) > 1 );
			} catch (Exception e) {
				if (com.ibm.rules.generated.decisions.compensation.commissions.tieredcommissions.tiered_commissions.aeh.hasSoftException(e)) {
					b = false;
					exceptionLogger(e);
				}
			}
			if (b) {
				multi_5_0_ = true;
				RuleInstanceImpl ruleInstance = null;
				Object[] parameters = null;
				if (parameters == null) {
					parameters = new Object[0];
				}
				ruleInstance = getRuleInstance(SEQEngineDefinition.rulesArray[ 0 ], parameters);
				currentRule = ruleInstance;
				if (ruleInstance != null) {
					// Action index 3 of the shared rule.
					ruleInstance.setRuleAction((FastRuleAction) ((Rule) SEQEngineDefinition.rulesArray[ 0 ]).getRuleActions().get(3));
					EngineData engineData = this.engineData;
					ruleExecutionStarted(this, ruleInstance);
					try {
						ruleCounter++;
						try {
						engineData.pushExecutionObject(ruleInstance);
						notifyBeforeStatementExecution(8);
						this.engineData.__deciaAggregateVar.add((new Tier( 1.5, 1, 0.03 )));
						notifyAfterStatementExecution(8);
						notifyBeforeStatementExecution(9);

						updateData();
						updateGenerators();

						notifyAfterStatementExecution(9);
						} finally {
							engineData.popExecutionObject();
						}

						engineData.tiers = engineData.__deciaAggregateVar.getBoxedResult();
					} catch (Exception e) {
						handleExceptionRaisedInAction(e, super.getLocation());
					} finally {
						ruleExecutionEnded(this, ruleInstance);
					}
				}
			}
			if (b) multi_5_0_ = true;
			if (r) multi_5_0_ = true;
		} finally {
		}
	}
	
	public void multi_5_0__4() {
		boolean rFired = false; 
		try {
			multi_5_0__3();
			boolean r = rFired; 
			boolean b = false;
			try {
				// A ratio of exactly 1.5 stops at four tiers; anything above adds a fifth.
				b = ( (engineData.revenue.doubleValue() / engineData.quota.doubleValue()) > 1.5 );
			} catch (Exception e) {
				if (com.ibm.rules.generated.decisions.compensation.commissions.tieredcommissions.tiered_commissions.aeh.hasSoftException(e)) {
					b = false;
					exceptionLogger(e);
				}
			}
			if (b) {
				multi_5_0_ = true;
				RuleInstanceImpl ruleInstance = null;
				Object[] parameters = null;
				if (parameters == null) {
					parameters = new Object[0];
				}
				ruleInstance = getRuleInstance(SEQEngineDefinition.rulesArray[ 0 ], parameters);
				currentRule = ruleInstance;
				if (ruleInstance != null) {
					// Action index 4 of the shared rule.
					ruleInstance.setRuleAction((FastRuleAction) ((Rule) SEQEngineDefinition.rulesArray[ 0 ]).getRuleActions().get(4));
					EngineData engineData = this.engineData;
					ruleExecutionStarted(this, ruleInstance);
					try {
						ruleCounter++;
						try {
						engineData.pushExecutionObject(ruleInstance);
						notifyBeforeStatementExecution(2);
						this.engineData.__deciaAggregateVar.add((new Tier( 2, 1.5, 0.04 )));
						notifyAfterStatementExecution(2);
						notifyBeforeStatementExecution(3);

						updateData();
						updateGenerators();

						notifyAfterStatementExecution(3);
						} finally {
							engineData.popExecutionObject();
						}

						engineData.tiers = engineData.__deciaAggregateVar.getBoxedResult();
					} catch (Exception e) {
						handleExceptionRaisedInAction(e, super.getLocation());
					} finally {
						ruleExecutionEnded(this, ruleInstance);
					}
				}
			}
			if (b) multi_5_0_ = true;
			if (r) multi_5_0_ = true;
		} finally {
		}
	}
	
	public void multi_5_0__5() {
		boolean rFired = false; 
		try {
			multi_5_0__4();
			boolean r = rFired; 
			boolean b = false;
			try {
				// Only ratios above 2, including the Infinity from a zero quota with positive
				// revenue, reach the top tier, for six tiers in all.
				b = ( (engineData.revenue.doubleValue() / engineData.quota.doubleValue()) > 2 );
			} catch (Exception e) {
				if (com.ibm.rules.generated.decisions.compensation.commissions.tieredcommissions.tiered_commissions.aeh.hasSoftException(e)) {
					b = false;
					exceptionLogger(e);
				}
			}
			if (b) {
				multi_5_0_ = true;
				RuleInstanceImpl ruleInstance = null;
				Object[] parameters = null;
				if (parameters == null) {
					parameters = new Object[0];
				}
				ruleInstance = getRuleInstance(SEQEngineDefinition.rulesArray[ 0 ], parameters);
				currentRule = ruleInstance;
				if (ruleInstance != null) {
					// Action index 5, the last action of the shared rule.
					ruleInstance.setRuleAction((FastRuleAction) ((Rule) SEQEngineDefinition.rulesArray[ 0 ]).getRuleActions().get(5));
					EngineData engineData = this.engineData;
					ruleExecutionStarted(this, ruleInstance);
					try {
						ruleCounter++;
						try {
						engineData.pushExecutionObject(ruleInstance);
						notifyBeforeStatementExecution(0);
						// Unlike the lower tiers, the first argument 10 is not one of the tested
						// thresholds; the second again matches this method's condition.
						this.engineData.__deciaAggregateVar.add((new Tier( 10, 2, 0.05 )));
						notifyAfterStatementExecution(0);
						notifyBeforeStatementExecution(1);

						updateData();
						updateGenerators();

						notifyAfterStatementExecution(1);
						} finally {
							engineData.popExecutionObject();
						}

						engineData.tiers = engineData.__deciaAggregateVar.getBoxedResult();
					} catch (Exception e) {
						handleExceptionRaisedInAction(e, super.getLocation());
					} finally {
						ruleExecutionEnded(this, ruleInstance);
					}
				}
			}
			if (b) multi_5_0_ = true;
			if (r) multi_5_0_ = true;
		} finally {
		}
	}
	
	
	
	
	/**
	 * Reports a handled condition exception to listeners, then logs it at FINE. It includes the
	 * location message when FINE is enabled and a location exists, and otherwise logs a generic
	 * text at FINE, which the logger drops unless FINE is enabled. Any failure while reporting or
	 * logging is swallowed, so it cannot disturb rule evaluation.
	 */
	private void exceptionLogger(Exception e) {
        try {
            exceptionAutomaticallyHandledInCondition(this, e);

            if (LOGGER.isLoggable(java.util.logging.Level.FINE) && super.getLocation() != null) {
            	LOGGER.log(java.util.logging.Level.FINE, "AEH_LOG: " + e.toString() + ": " + super.getLocation().getMessage());
            } else {
            	LOGGER.log(java.util.logging.Level.FINE, "AEH_LOG: " + e.toString() + ": " + "EXCEPTION HANDLING");
            }

        } catch (Exception e2) {
            //fail to do logging
        }
    }
	
	
	/**
	 * Evaluates the supplier and returns the outcome as a tuple. When get throws, soft or not, the
	 * tuple holds false and the exception instead of rethrowing it; only soft exceptions are
	 * logged.
	 */
	public AEHTuple aehEval(BoolSupplier supplier) throws Exception {
		
		boolean b = false;
		Exception exception = null;
        try {
            b = supplier.get();
        } catch (Exception e) {
            if (com.ibm.rules.generated.decisions.compensation.commissions.tieredcommissions.tiered_commissions.aeh.hasSoftException(e)) {
                exceptionLogger(e);
            } 
            exception = e;
        }
        return new AEHTuple(b, exception);
   
	}
	
	
	
	/**
	 * Turns the supplier's result into a plain boolean. A soft exception counts as false and is
	 * logged, and any other exception is rethrown to the caller.
	 */
	public boolean aehProjF(BoolSupplier supplier) throws Exception {
		boolean b = false;

        try {
            b = supplier.get();
        } catch (Exception e) {
            if (com.ibm.rules.generated.decisions.compensation.commissions.tieredcommissions.tiered_commissions.aeh.hasSoftException(e)) {
                exceptionLogger(e);
            } else {
                throw e;
            }
        }
        return b;
	}
	
    /**
     * Returns a new {@link com.ibm.rules.engine.service.internal.EngineServiceHandler} for this engine.
     * @param runServices - service list
     * @return a new {@link com.ibm.rules.engine.service.internal.EngineServiceHandler}
     */
    @Override
    public EngineServiceHandler createServiceHandler(EngineServicesImpl runServices) {
        try {
        	// Services are initialised against this engine before the handler is built; an
        	// EngineServiceRuntimeException passes through unchanged, and any other failure is
        	// wrapped in one.
        	EngineServiceHandlerImpl.initServicesInEngine(runServices, this); 
            return new com.ibm.rules.generated.decisions.compensation.commissions.tieredcommissions.tiered_commissions.EngineServiceHandlerImpl(runServices);
        } catch (EngineServiceRuntimeException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new EngineServiceRuntimeException("Impossible to create engine services: ", ex);
        }
    }  
    
    
 	@Override
 	public RuleEngineOutput execute(RuleEngineInput  arg0) {
		priorExecute(arg0);
		
		WorkingMemoryIterator wmIter = null;
		// The input must carry a working memory; an input that is not an
		// EngineWithWorkingMemoryInput fails here with a ClassCastException.
		StandardWorkingMemory __workingMemory = (StandardWorkingMemory)((EngineWithWorkingMemoryInput)arg0).getWorkingMemory();
		setWorkingMemory(__workingMemory);
		_controller = arg0.getExecutionController();
		// Each non-null array this iterator returns triggers one pass of the rules.
		wmIter = new wmIterImpl_0(arg0.getData(),__workingMemory,0);
		AbstractEngineData elemObject = this.engineData;
		RunningEngine oldEngine = null;
		try {
			// The engine previously attached to the engine data is saved so the finally block
			// restores it, even if a rule pass throws.
			oldEngine = elemObject.engine;
			elemObject.engine = this;
			Object[] ainit = wmIter.next(this);
			// The loop ends when the stop flag is set or the iterator returns null; a null first
			// result means no rule pass runs.
			while (!this.stop && ainit != null ) {
				callRules();
				ainit = wmIter.next(this); 
			}
		} finally {
			elemObject.engine = oldEngine;
			// The engine depth is decremented only when beforeEngineDepth holds a non-negative
			// value.
			if ( beforeEngineDepth > -1 ) {
				((com.ibm.decision.run.impl.RunContextImpl)elemObject.getRunContext()).decrementEngineDepth();
			}
			// Execution-ended notification runs whether the loop finished normally or threw.
			executionEnded(this, arg0);
		}
		// The output is built only when the loop finishes normally; an exception escapes after the
		// finally block without producing one. Its fired count is ruleCounter, which each fired
		// threshold action increments.
		RuleEngineOutput out = new SeqEngineOutputImpl(engineData);
		((com.ibm.rules.engine.fastpath.runtime.AbstractFastPathRuleEngineOutput)out).setFiredRuleCount(ruleCounter);
		// The working memory's level is lowered before the memory is attached to the output.
		__workingMemory.decLevel();
		((SeqEngineOutputImpl)out).setWorkingMemory(__workingMemory);

		// The post-execution hook runs only on the normal path, after the output is fully
		// assembled.
		afterExecute(arg0);
		return out;
	}
    
}
