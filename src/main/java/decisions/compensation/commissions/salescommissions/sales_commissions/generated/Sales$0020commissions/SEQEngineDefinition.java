/*
 * Defines the rule set for the node: a static one-element rulesArray holding the "commissions"
 * rule, its properties and its FastRuleAction, built when the class loads. Each instance indexes
 * those rules by name, keeps them as a list, wraps them in a DefaultRuleGroupFactory and creates
 * its own service handler. createEngine hands out SEQEngine instances, and the signature is taken
 * from EngineData.
 */
package decisions.compensation.commissions.salescommissions.sales_commissions.generated.Sales$0020commissions;

import com.ibm.rules.engine.fastpath.runtime.FastRuleAction;
import com.ibm.rules.engine.fastpath.runtime.RuleImpl;
import com.ibm.rules.engine.ruledef.runtime.Rule;
import com.ibm.rules.engine.ruledef.runtime.impl.AbstractEngineDefinition;
import com.ibm.rules.engine.ruledef.runtime.impl.DefaultRuleGroupFactory;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleGroupFactory;
import com.ibm.rules.engine.runtime.EngineSignature;
import com.ibm.rules.generated.decisions.compensation.commissions.salescommissions.sales_commissions.EngineServiceHandlerImpl;
import com.ibm.rules.generated.decisions.compensation.commissions.salescommissions.sales_commissions.RuleProperties;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SEQEngineDefinition extends AbstractEngineDefinition
    implements com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineDefinition, com.ibm.rules.engine.service.internal.EngineServiceHandlerFactory
{
  private RuleGroupFactory _ruleGroupFactory;
  public SEQEngineDefinition(com.ibm.rules.engine.service.EngineService[] services)
  {
    // The rules map is set by a field initializer, which runs after this super call and before the
    // loop below.
    super(true, services);


    for (int i=0; i < rulesArray.length; i++)
    {
      Rule r = null;
      if (rulesArray[i] instanceof Rule)
        r = rulesArray[i];
      // Rules are keyed by name, so if two rules shared a name, the later one would replace the
      // earlier.
      rules.put(r.getName(), r);
    }
    _ruleGroupFactory = new DefaultRuleGroupFactory<com.ibm.rules.engine.fastpath.runtime.RuleImpl<com.ibm.rules.generated.decisions.compensation.commissions.salescommissions.sales_commissions.RuleProperties>>(rulesArray, this.getClass());

    rulesList = Arrays.asList(rulesArray);
    // The service handler is created last, after the rules map and list are filled.
    serviceHandler = createServiceHandler(this);
  }

  public com.ibm.rules.engine.ruledef.runtime.internal.RuleEngine createEngine(com.ibm.rules.engine.service.EngineService[] services) {
    return new SEQEngine(this, services);
  }

  public com.ibm.rules.engine.ruledef.runtime.internal.RuleEngine createEngine() {
    // Creates the engine with an empty services array.
    return createEngine(new com.ibm.rules.engine.service.EngineService[0]);
  }

  public RuleGroupFactory getRuleGroupFactory() { return _ruleGroupFactory; }

  public Map<String, Rule> rules = new HashMap();

  public Rule getRule(String name) { return rules.get(name); }

  public EngineSignature getSignature() { return EngineData.__signature; }
  /**
   * Static and built once per class load, so every definition and engine shares these rules;
   * SEQEngine reads index 0.
   */
  public static final RuleImpl<RuleProperties>[] rulesArray = createRules();
  static RuleImpl<RuleProperties>[] createRules()
  {
    // Rule objects are created before their actions, because each action is built from its rule.
    RuleImpl<RuleProperties>[] rulesArray = new RuleImpl[1];
    createRuleObjects(rulesArray);
    createRuleActions(rulesArray);
    return rulesArray;
  }

  private static void createRuleObjects(RuleImpl<RuleProperties>[] rulesArray)
  {
    RuleProperties obj0= new RuleProperties();
    obj0.ilog$002erules$002ebusiness_name = "commissions";
    obj0.ilog$002erules$002edt = "";
    obj0.ilog$002erules$002epackage_name = "Sales commissions";
    obj0.packageExecutionName = "";
    obj0.ruleExecutionName = "commissions";
    obj0.ruleExecutionShortName = "commissions";
    obj0.status = "new";
    // "commissions" is the key under which the constructor stores this rule in the rules map.
    rulesArray[0] = new RuleImpl<RuleProperties>("commissions", obj0, "", 0 , 0);
  }

  private static void createRuleActions(Rule<RuleProperties>[] rulesArray)
  {
    // The action object is not kept here; SEQEngine later reads it as the rule's first entry in
    // getRuleActions.
    new FastRuleAction<RuleProperties>(rulesArray[0], "", 0);
  }

  /**
   * A fixed-size view of rulesArray, set in the constructor.
   */
  private List<com.ibm.rules.engine.ruledef.runtime.Rule> rulesList;

  public List<Rule> getRules()
  {
    return rulesList;
  }

  /**
   * Final and assigned once in the constructor.
   */
  public final com.ibm.rules.engine.service.internal.EngineServiceHandler serviceHandler;

  /**
   * Uses the same exception policy as SEQEngine.createServiceHandler, but initializes the services
   * for the definition rather than for an engine.
   */
  public com.ibm.rules.engine.service.internal.EngineServiceHandler createServiceHandler(com.ibm.rules.engine.service.internal.EngineServicesImpl servicesImpl) {
    try {
      EngineServiceHandlerImpl.initServicesInDefinition(servicesImpl, this);
      return new EngineServiceHandlerImpl(servicesImpl);
    } catch (com.ibm.rules.engine.service.internal.EngineServiceRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new com.ibm.rules.engine.service.internal.EngineServiceRuntimeException("Impossible to create engine services: ", e);
    }
  }

}
