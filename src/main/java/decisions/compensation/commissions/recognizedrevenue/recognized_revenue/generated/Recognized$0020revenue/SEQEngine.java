/*
 * Runs the single "Compute recognized revenue" rule against the engine data. execute walks the
 * working-memory tuples and calls callRules for each one, and callRules tries the rule. The rule
 * fires only when the recognized revenue rate can be read and is not null; it then sets the
 * recognized revenue to the transaction amount times the rate. Exceptions are split by kind: soft
 * ones, as judged by aeh.hasSoftException, are logged at FINE and treated as a false condition,
 * while others go to the inherited handlers or are rethrown. Observer notifications bracket the
 * run, each rule firing and the assigning statement.
 */
package decisions.compensation.commissions.recognizedrevenue.recognized_revenue.generated.Recognized$0020revenue;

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
import com.ibm.rules.generated.decisions.compensation.commissions.recognizedrevenue.recognized_revenue.AEHTuple;
import com.ibm.rules.generated.decisions.compensation.commissions.recognizedrevenue.recognized_revenue.BoolSupplier;
import com.ibm.rules.generated.decisions.compensation.commissions.recognizedrevenue.recognized_revenue.EngineServiceHandlerImpl;
import com.ibm.rules.generated.decisions.compensation.commissions.recognizedrevenue.recognized_revenue.aeh;

import decisions.compensation.commissions.recognizedrevenue.recognized_revenue.generated.Recognized$0020revenue.fastpath.AbstractDeciaSeqEngine;
import decisions.compensation.commissions.recognizedrevenue.recognized_revenue.generated.Recognized$0020revenue.fastpath.SeqEngineOutputImpl;

import java.util.logging.Level;
import java.util.logging.Logger;

public class SEQEngine extends AbstractDeciaSeqEngine {
	private static final Logger LOGGER = Logger
			.getLogger("com.ibm.rules.engine.aeh.Recognized revenue.SEQEngine");

	public SEQEngine(RuleEngineDefinition definition, EngineService[] services) {
		super(definition, services);
	}

	// apply auto-exception-handling if it is a soft exception
	// soft exceptions are logged through exceptionLogger
	public AEHTuple aehEval(BoolSupplier boolSupplier) throws Exception {
		// Unlike aehProjF, this never rethrows. Any exception, soft or not, is returned in the
		// tuple next to a value of false, and only soft ones are logged.
		boolean computedValue = false;
		Exception exception = null;

		try {
			// run real boolean calculation
			computedValue = boolSupplier.get();
		} catch (Exception e) {
			if (aeh.hasSoftException(e)) {
				// log it as debug message
				exceptionLogger(e);
			}
			// saving the exception
			exception = e;
		}
		return new AEHTuple(computedValue, exception);
	}

	private void exceptionLogger(Exception e) {
		try {
			this
					.exceptionAutomaticallyHandledInCondition(this, e);

			// The else branch also logs at FINE, so when FINE is disabled Logger drops that
			// message too. It differs only by using a generic text when there is no location.
			if (LOGGER.isLoggable(Level.FINE)
					&& this.getLocation() != null) { // log
																						// in
																						// FINE
																						// level
				LOGGER.log(
						Level.FINE,
						"AEH_LOG: " + e.toString() + ": "
								+ this
										.getLocation().getMessage());
			} else {
				LOGGER.log(Level.FINE, "AEH_LOG: " + e.toString() + ": "
						+ "EXCEPTION HANDLING");
			}
		} catch (Exception x) {
			// ignore, can't log
			// this code is here to guarantee that the logging is nop and do
			// not break the execution
		}
	}

	public void callRules() {
		rule_Compute$0020recognized$0020revenue();
	}

	// apply auto-exception-handling if it is a soft exception
	// soft exceptions are logged through exceptionLogger
	// it returns false immediately if a soft exception is raised; any other is thrown on.
	public boolean aehProjF(BoolSupplier boolSupplier) throws Exception {

		// run real boolean calculation
		try {
			return boolSupplier.get();
		} catch (Exception e) {
			if (aeh.hasSoftException(e)) {
				// log it as debug message
				exceptionLogger(e);
			} else {
				throw e;
			}
			return false;
		}

	}

	@Override
	public EngineServiceHandler createServiceHandler(EngineServicesImpl service) {
		// Initialises the services on this engine before building the handler. An
		// EngineServiceRuntimeException passes through unchanged, and any other failure is wrapped
		// in one with an explanatory message.
		try {
			EngineServiceHandlerImpl.initServicesInEngine(service, this);
			return new EngineServiceHandlerImpl(service);
		} catch (EngineServiceRuntimeException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new EngineServiceRuntimeException(
					"Impossible to create engine services: ", ex);
		}
	}

	public final void rule_Compute$0020recognized$0020revenue() {
		Double recognizedRevenueRate = null;
		// The flag records whether the rate could be read. Any exception leaves it false, soft or
		// not, so the rule simply does not fire; only soft exceptions are logged.
		boolean exceptionSolution_recognizedRevenueRate = false;
		try {

			try {

				recognizedRevenueRate = engineData.recognizedRevenueRate;
				exceptionSolution_recognizedRevenueRate = true;
			} catch (Exception e) {
				if (aeh.hasSoftException(e)) {
					// log-exception
					exceptionSolution_recognizedRevenueRate = false;
					exceptionLogger(e);
				}
			}

			if (exceptionSolution_recognizedRevenueRate
					&& recognizedRevenueRate != null) {
				// When getRuleInstance returns null the action is skipped, yet currentRule is
				// still set to that null first.
				RuleInstanceImpl bomActionInstance = getRuleInstance(
						SEQEngineDefinition.rulesArray[0],
						recognizedRevenueRate);
				currentRule = bomActionInstance;
				if (bomActionInstance != null) {
					bomActionInstance
							.setRuleAction((FastRuleAction) ((Rule) SEQEngineDefinition.rulesArray[0])
									.getRuleActions().get(0));
					AbstractEngineData bomData = engineData;
					// notify rule execution
					this.ruleExecutionStarted(this,
							bomActionInstance);
					try {
						// Counted before the action runs, so a firing whose action throws still
						// adds to the count that execute reports.
						ruleCounter++;
						try {
							// push rule in BOMData to get rule instance from eData
							bomData.pushExecutionObject(bomActionInstance); 

							{
								this
										.notifyBeforeStatementExecution(12);
								{
									// Example: an amount of 1000.0 and a rate of 0.25 give 250.0.
									// The rate is read again from engineData rather than from the
									// local copy tested above. A null transaction throws here, and
									// the catch below passes the exception to
									// handleExceptionRaisedInAction, leaving the revenue as it
									// was.
									engineData.recognizedRevenue = engineData
											.transaction.getAmount()
											* engineData.recognizedRevenueRate;
								}
								this
										.notifyAfterStatementExecution(12);
							}

							updateData();
							updateGenerators();
						} finally {
							// The pop in finally keeps the execution-object stack balanced whether
							// or not the action throws.
							bomData.popExecutionObject();
						}
					} catch (Exception e) {
						this
								.handleExceptionRaisedInAction(e,
										this.getLocation());
						// After an action failure the rule returns without reaching the condition
						// handler below, and ruleExecutionEnded still runs from the finally.
						return;
					} finally {
						this.ruleExecutionEnded(
								this, bomActionInstance);
					}
				}

			}
		} catch (EngineException e) {
			// Engine exceptions from the condition pass through unchanged. Any other exception
			// goes to handleExceptionRaisedInCondition, and the rule then ends without rethrowing.
			throw e;
		} catch (Exception e) {
			this
					.handleExceptionRaisedInCondition(e,
							this.getLocation());
		}
	}

	public RuleEngineOutput execute(RuleEngineInput input) {
		priorExecute(input);

		StandardWorkingMemory wmData = (StandardWorkingMemory) ((EngineWithWorkingMemoryInput) input)
				.getWorkingMemory();
		// call generated code
		{
			setWorkingMemory(wmData);
			_controller = input.getExecutionController();
			WorkingMemoryIterator iterator = new wmIterImpl_0(input.getData(),
					wmData, 0);
			AbstractEngineData rdBOMData = engineData;
			RunningEngine savedEngine = null;
			try {
				// The data's engine reference is swapped to this engine for the loop and restored
				// in finally, so later code sees the previous engine again even if a rule throws.
				savedEngine = rdBOMData.engine;
				rdBOMData.engine = this;
				// Fire the rules for each tuple of the working memory
				Object[] tuple = iterator.next(this);
				// Stops when the stop flag is set or the iterator returns null. callRules takes no
				// tuple, so every pass evaluates the rule against the same engine data.
				while (!stop && tuple != null) {
					{
						callRules();
					}
					tuple = iterator.next(this);
				}
			} finally {
				rdBOMData.engine = savedEngine;
				// The run context's engine depth is decremented only when beforeEngineDepth is 0
				// or more.
				if (beforeEngineDepth > -1) {
					((RunContextImpl) rdBOMData.getRunContext())
							.decrementEngineDepth();
				}
				this.executionEnded(this, input);
			}
		}
		SeqEngineOutputImpl seqOutput = new SeqEngineOutputImpl(engineData);
		// The output reports how many times the rule fired and carries the working memory after
		// its level is decremented.
		seqOutput.setFiredRuleCount(ruleCounter);
		wmData.decLevel();
		seqOutput.setWorkingMemory(wmData);

		afterExecute(input);
		return seqOutput;
	}

}
